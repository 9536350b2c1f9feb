// Stand-in for the Fragmentation library's SupportActivity (not served): one stack of pages in one container.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends FragmentActivity {
    private int containerId;

    public void loadRootFragment(int containerId, SupportFragment fragment) {
        this.containerId = containerId;
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commit();
    }

    /** Starts a page on top of the shown one, which is hidden until the new page pops. */
    public void start(SupportFragment fragment) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        Fragment top = getTopFragment();
        if (top != null) t.hide(top);
        t.add(containerId, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName()).commit();
    }

    /** The shown page on top of the stack (other fragments, such as Glide's, don't count). */
    public Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment && !fragments.get(i).isHidden()) return fragments.get(i);
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Fragment top = getTopFragment();
        if (top instanceof SupportFragment && ((SupportFragment) top).onBackPressedSupport()) return;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
        else finish();
    }
}
