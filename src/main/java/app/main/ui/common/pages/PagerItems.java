package app.main.ui.common.pages;

import app.addbankaccount.FragmentProvider;

import java.util.ArrayList;
import java.util.List;

import q1.n.a.i;
import q1.n.a.p;

/**
 * A pager adapter whose page count is the size of its item list.
 */
public class PagerItems extends p {

    /**
     * Mutable and public. The page count reads this list on every call, so changes show up on the
     * next count query.
     */
    public List<FragmentProvider> items = new ArrayList<>();

    public PagerItems(i fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        return items.size();
    }

}
