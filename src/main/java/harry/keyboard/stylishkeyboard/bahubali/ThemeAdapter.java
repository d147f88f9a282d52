package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * List of themes with a check on the selected one, or on all in select-all mode. An entry is an
 * asset path, shown from the given assets, or a ThemeItem of the offline tab: kind 0 shows its
 * asset icon, kind 1 the master app's album thumbnail and kind 2 that package's icon.
 */
public class ThemeAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList items;
    private String selected;
    private boolean selectAll;
    private AssetManager assets;
    private ImageLoader imageLoader;

    public ThemeAdapter(Activity activity, ArrayList items, String selected, boolean selectAll,
                        AssetManager assets) {
        this.activity = activity;
        this.items = items;
        this.selected = selected;
        this.selectAll = selectAll;
        this.assets = assets;
    }

    public ThemeAdapter(Activity activity, ArrayList items, String selected, boolean selectAll) {
        this(activity, items, selected, selectAll, activity.getAssets());
    }

    /**
     * Offline tab: the entry named like ThemeSettings.selectedFolder is checked, none while the
     * static theme is on.
     */
    public ThemeAdapter(Activity activity, ArrayList items, String packName) {
        this(activity, items, packName.equals("Static Selected") ? null : ThemeSettings.selectedFolder,
                false);
        imageLoader = new ImageLoader(activity, ThemeSettings.masterPackage);
    }

    public void setSelectedTheme(String theme) {
        selected = theme;
        selectAll = false;
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null)
            row = activity.getLayoutInflater().inflate(R.layout.ssthemes_row, parent, false);
        ImageView thumbnail = (ImageView) row.findViewById(R.id.imageView1);
        Object item = items.get(position);
        int kind = item instanceof ThemeItem ? ((ThemeItem) item).kind : 0;
        String name = item instanceof ThemeItem ? ((ThemeItem) item).name : (String) item;
        try {
            if (kind == 1)
                imageLoader.displayImage(name, thumbnail);
            else if (kind == 2)
                thumbnail.setImageDrawable(activity.getPackageManager().getApplicationIcon(name));
            else
                thumbnail.setImageBitmap(BitmapFactory.decodeStream(
                        assets.open(name.replace("file:///android_asset/", ""))));
        } catch (IOException | PackageManager.NameNotFoundException e) {
            thumbnail.setImageDrawable(null);
        }
        row.findViewById(R.id.iv_checkbox).setVisibility(
                selectAll || name.equals(selected) ? View.VISIBLE : View.GONE);
        return row;
    }
}
