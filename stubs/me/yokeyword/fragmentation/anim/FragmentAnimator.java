// Stand-in for the Fragmentation library's page animation settings (not served).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
