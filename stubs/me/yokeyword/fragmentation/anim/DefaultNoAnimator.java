// Stand-in for the Fragmentation library's no-animation setting (not served).
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
}
