// Stand-in for the code scanner library's DecodeCallback: told each code the preview decodes.
package app.scanner;

import k5.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
