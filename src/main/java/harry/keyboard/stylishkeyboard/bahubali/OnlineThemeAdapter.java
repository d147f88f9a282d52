/*
 * Adapts a list of OnlineTheme objects for a grid. Each cell shows a thumbnail that Picasso
 * downloads from the theme's image URL, and a name drawn in a font loaded from the app's assets.
 * Every thumbnail is resized to the pixel size of the theme_item_frame drawable, which the
 * constructor measures once.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OnlineThemeAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList themes;
    private LayoutInflater inflater = null;
    public com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    Typeface typeface;
    int itemWidth, itemHeight;
    FrameLayout.LayoutParams layoutParams;

    public OnlineThemeAdapter(Activity a, ArrayList items) {
        activity = a;
        themes = items;
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        typeface = Typeface.createFromAsset(a.getAssets(), "fontstyle/rob.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Decoding bounds only reads the frame's width and height without allocating a bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(a.getResources(), R.drawable.theme_item_frame, options);
        itemWidth = options.outWidth;
        itemHeight = options.outHeight;
        layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
    }

    public int getCount() {
        return themes.size();
    }

    /**
     * Returns the position itself, not the theme; callers look the theme up in their own list by
     * index.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        OnlineTheme theme = (OnlineTheme) themes.get(position);
        ViewHolder holder;
        // Only a fresh inflation builds a holder and sets the typeface; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.ssonline_raw_item, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) vi.findViewById(R.id.imageView1);
            holder.title = (TextView) vi.findViewById(R.id.textView1);

            holder.title.setTypeface(typeface);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // Picasso loads on its own threads and resizes to the frame size; on a recycled row the
        // new into call replaces the earlier request for that ImageView.
        Picasso.with(activity).load(theme.imageUrl).resize(itemWidth, itemHeight)
                .into(holder.thumbnail);
        // The concatenation shows a null name as the text "null" instead of throwing.
        holder.title.setText("" + theme.name);
        // The tag is set on every call, so a holder created above is stored for the next recycle.
        vi.setTag(holder);
        return vi;
    }
}
