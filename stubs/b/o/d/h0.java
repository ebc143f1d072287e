// Stand-in for androidx.fragment.app.FragmentPagerAdapter: pager pages that are fragments, added to the pager through the fragment manager.
package b.o.d;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class h0 extends PagerAdapter {
    private final c0 manager;

    public h0(c0 manager) {
        this.manager = manager;
    }

    /** The fragment for a page; called once per page, later visits reuse it. */
    public abstract m getItem(int position);

    /** Adds (or re-attaches) the page's fragment into the pager; its view arrives when the host has started. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.fm.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.fm.beginTransaction();
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        transaction.commitNowAllowingStateLoss();
        return fragment;
    }

    /** Detaches the page's fragment: its view goes, the fragment stays for the next visit. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.fm.beginTransaction().detach((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
