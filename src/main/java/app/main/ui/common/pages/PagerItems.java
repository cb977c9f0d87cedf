package app.main.ui.common.pages;

import app.addbankaccount.FragmentProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter whose page count is the size of its item list.
 */
public class PagerItems extends FragmentStatePagerAdapter {

    /**
     * Mutable and public. The page count reads this list on every call, so changes show up on the
     * next count query.
     */
    public List<FragmentProvider> items = new ArrayList<>();

    public PagerItems(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    // Each page is the fragment that the item at its position provides.
    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

}
