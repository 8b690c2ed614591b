/*
 * Stand-in for appcompat-v7's Toolbar, which no registry serves as a jar: the framework's Toolbar
 * under the support library's name, so that layouts and AppCompatActivity can use it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike appcompat-v7's Toolbar, which extends ViewGroup directly, this one is a framework
 * Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
