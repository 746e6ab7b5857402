// Stand-in for the BaseTabStrip library's BaseTabStrip: the base of a tab strip, with its tab click listener.
package am.widget.basetabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseTabStrip extends LinearLayout {
    public BaseTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSelectedClick(int position);

        void onDoubleClick(int position);
    }
}
