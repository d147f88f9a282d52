/*
 * One pager page: loads a theme image URL with Picasso into a plain ImageView. As Picasso's
 * Callback, it closes the pager screen's progress dialog as soon as any page's image has loaded.
 */
package harry.libs.viewpager.autoscroll;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import harry.keyboard.stylishkeyboard.bahubali.StylishOnlineViewPagerActivity;

/**
 * One page of the online theme pager: a preview image. Once it shows, the pager screen's wait
 * dialog closes.
 */
public class ThemePageFragment extends Fragment implements Callback {
    String theme;

    /**
     * Keeps only the image URL. It must be called before the view is created, because onCreateView
     * loads theme.
     */
    public void setData(String theme, int index, String packageName) {
        this.theme = theme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        Picasso.with(getActivity()).load(theme).into(image, this);
        return image;
    }

    @Override
    public void onSuccess() {
        StylishOnlineViewPagerActivity.dismissProgress();
    }

    /**
     * A failed load leaves the progress dialog open.
     */
    @Override
    public void onError() {
    }
}
