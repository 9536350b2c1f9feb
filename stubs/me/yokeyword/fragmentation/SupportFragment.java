// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, not served): the members the app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;
    private boolean lazyDone;
    private final Delegate delegate = new Delegate();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) lazy(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) lazy(null);
    }

    private void lazy(Bundle savedInstanceState) {
        if (!lazyDone && getView() != null) {
            lazyDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    /** Called once, when the page is first shown after its view exists. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragmentation's default takes the activity's animator; this stub returns a no-animation
        // setting instead.
        return new DefaultNoAnimator();
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public Delegate getSupportDelegate() {
        return delegate;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findChildFragment(Class<T> c) {
        return (T) getChildFragmentManager().findFragmentByTag(c.getName());
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void hideSoftInput() {
        View v = _mActivity.getCurrentFocus();
        if (v != null) ((InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public class Delegate {
        public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                t.add(containerId, fragments[i], fragments[i].getClass().getName());
                if (i != showPosition) t.hide(fragments[i]);
            }
            t.commitNow();
        }

        /** Shows this child page and hides its shown siblings. */
        public void showHideFragment(SupportFragment show) {
            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f != show && !f.isHidden()) t.hide(f);
            }
            t.show(show).commit();
        }

        /** Pops the pages started above the page of class c (and c too when includeTarget). */
        public void popTo(Class<?> c, boolean includeTarget) {
            FragmentManager fm = getFragmentManager();
            String name = null;
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                if (c.getName().equals(fm.getBackStackEntryAt(i).getName())) name = c.getName();
            }
            // When no back stack entry matches, name stays null and the whole back stack pops;
            // Fragmentation instead logs the missing target and pops nothing.
            fm.popBackStack(name, name == null || includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
    }
}
