// Stand-in for EmojiCompat's TextViewEmojiHelper: keeps its TextView.
package emoji;

import android.widget.TextView;

public class TextViewEmojiHelper {
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
    }
}
