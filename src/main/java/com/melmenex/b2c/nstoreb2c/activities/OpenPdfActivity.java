/*
 * Hosts a PdfViewerFragment that is given "supplier_termsandconditions.pdf" as its "pdfFile"
 * argument.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.dialogs.PdfViewerFragment;

public class OpenPdfActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf);
        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // the transaction below runs only on first creation.
        if (savedInstanceState != null) return;

        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();


        Bundle args = new Bundle();

        args.putString("pdfFile", "supplier_termsandconditions.pdf");

        PdfViewerFragment aPdfFragment = new PdfViewerFragment();

        aPdfFragment.setArguments(args);

        fragmentManager.replace(R.id.container,aPdfFragment,"pdf_renderer_basic");

        // Commit changes
        fragmentManager.commit();

    }
}
