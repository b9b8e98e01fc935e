/*
 * Stand-in for PayU's MagicRetryFragment (com.payu.magicretry), NOT the real library: only the type the app names.
 */
package com.payu.magicretry;

import androidx.fragment.app.Fragment;

public class MagicRetryFragment extends Fragment {
}
