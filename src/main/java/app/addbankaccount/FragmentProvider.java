/*
 * Contract for any object that can hand back a Fragment on request.
 */
package app.addbankaccount;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

    Fragment getFragment();

}
