/*
 * Builds a scrolling page list from one PDF asset. onCreateView inflates the layout, copies the
 * asset into the cache, then opens it with PdfRenderer. Each page is drawn into its own
 * white-filled bitmap and added as an ImageView to the pdf_pages container, in page order. An
 * IOException at any step is logged, and the layout is returned with whatever pages were added
 * before the failure.
 */
package com.melmenex.b2c.nstoreb2c.dialogs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.melmenex.b2c.bookslounge.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows every page of a PDF bundled in the assets; the asset name comes in the "pdfFile"
 * argument. The asset is copied to the cache directory because PdfRenderer needs a seekable file.
 */
public class PdfViewerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
        LinearLayout pages = (LinearLayout) rootView.findViewById(R.id.pdf_pages);
        // pdfFile is null when the fragment has no arguments; otherwise the same name serves as
        // the asset path and as the cache file name.
        String pdfFile = getArguments() != null ? getArguments().getString("pdfFile") : null;
        try {
            // FileOutputStream truncates, so each call to onCreateView overwrites the cached copy.
            File file = new File(getActivity().getCacheDir(), pdfFile);
            try (InputStream in = getActivity().getAssets().open(pdfFile);
                 FileOutputStream out = new FileOutputStream(file)) {
                // read returns up to 1024 bytes and -1 at the end; only the first read bytes are
                // written because the last chunk is usually short.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }

            // The try-with-resources block has already closed both streams, so every copied byte
            // is in the file before the renderer opens it.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(descriptor);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // PdfRenderer reports page sizes in points, so each bitmap is one pixel per point.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // render draws page content without a background, so unfilled pixels would stay
                // transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page must be closed
                // before the next openPage call.
                page.close();
                ImageView pageView = new ImageView(getActivity());
                // With adjustViewBounds set, the ImageView keeps the bitmap's aspect ratio as it
                // scales to the row width.
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                pages.addView(pageView);
            }
            renderer.close();
            descriptor.close();
        } catch (IOException e) {
            Log.e("PdfViewerFragment", "cannot show " + pdfFile, e);
        }
        return rootView;
    }
}
