/*
 * Holds a grid row's thumbnail and title views; the holder is stored as the row's tag for reuse.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    ImageView thumbnail;
    TextView title;
}
