// Stand-in for the code scanner library's DecodeCallback: told each code the preview decodes.
package com.budiyev.android.codescanner;

import k5.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
