/*
 * FMItemClickListener for MyCouserListFragment; a click opens the clicked course's detail page.
 */
package listener;

import com.normevia.laltsq.fragment.MyCouserListFragment;

public class CourseItemClickListener extends FMItemClickListener {
    public CourseItemClickListener(MyCouserListFragment f) { super(f); }
}
