/*
 * Snaps a RecyclerView so that the child whose decorated start is nearest the start edge lines up
 * with that edge; when clipping to padding, the edge is the start after padding. findSnapView
 * picks that child through findClosestChild, and calculateDistanceToFinalSnap measures how far it
 * sits from the edge. On a fling, findTargetSnapPosition damps the velocity and lets
 * computeSnapDistance turn the projected scroll into a count of item positions, which it adds to
 * the current snap position. The two OrientationHelper fields are shared by all these methods, and
 * whichever needs one first creates it.
 */
package li.yapp.sdk.helper;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class YLLinearSnapHelper extends LinearSnapHelper {
    // Created lazily and reused afterwards.
    @Nullable public OrientationHelper verticalHelper;
    @Nullable public OrientationHelper horizontalHelper;

    /**
     * Returns the signed pixel offset of the view's decorated start from the start edge; scrolling
     * by this amount brings the view flush with that edge. With clipping on and 16px of start
     * padding, a view starting at 40 gives 24.
     */
    public final int distanceToChild(RecyclerView.LayoutManager layoutManager, @NonNull View view, OrientationHelper helper) {
        // This logic is to make sure anything hanging out in the padding
        // isn't used when determining what is the closest view for snapping
        int clipPadding = layoutManager.getClipToPadding() ? helper.getStartAfterPadding() : 0;
        return helper.getDecoratedStart(view) - clipPadding;
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Only axes the layout manager can scroll get a distance. The other entry stays 0 so the
        // RecyclerView does not move along that axis.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            out[0] = distanceToChild(layoutManager, targetView, horizontalHelper);
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            out[1] = distanceToChild(layoutManager, targetView, verticalHelper);
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a layout manager that scrolls both ways is snapped by its
        // vertical axis only. With neither axis scrollable there is nothing to snap, and null is
        // returned.
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            return findClosestChild(layoutManager, verticalHelper);
        } else if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return findClosestChild(layoutManager, horizontalHelper);
        }
        return null;
    }
    /**
     * Returns NO_POSITION in several cases: the layout manager cannot supply scroll vectors, it
     * has no items, there is no snap view, or the snapped view has no adapter position.
     */
    @Override
    public int findTargetSnapPosition(@Nullable RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        final int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // deltaJumps sign comes from the velocity which may not match the order of children in
        // the LayoutManager. To overcome this, we ask for a vector from the LayoutManager to
        // get the direction.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            // cannot get a vector for the given position.
            return RecyclerView.NO_POSITION;
        }

        // Dampen the fling velocity before estimating the distance.
        float val = .3f;
        // With the 0.3 factor, a fling of 4000 px/s is treated as 1200 px/s, so flings cover fewer
        // items. The compound assignment truncates the result back to int.
        velocityX *= val;
        velocityY *= val;

        int distanceToScroll = 0;

        // When both axes scroll, the vertical result below replaces the horizontal one. The sign
        // is flipped when the last item lies in the negative direction, so a positive count moves
        // toward higher positions.
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper =
                        OrientationHelper.createHorizontalHelper(layoutManager);
            }
            distanceToScroll = computeSnapDistance(layoutManager, horizontalHelper, velocityX, 0);
            if (vectorForEnd.x < 0) {
                distanceToScroll = -distanceToScroll;
            }
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper =
                        OrientationHelper.createVerticalHelper(layoutManager);
            }
            distanceToScroll = computeSnapDistance(layoutManager, verticalHelper, 0, velocityY);
            if (vectorForEnd.y < 0) {
                distanceToScroll = -distanceToScroll;
            }
        }

        // A fling too weak to cover one item's worth of pixels rounds to zero items and yields no
        // target.
        if (distanceToScroll == 0) {
            return RecyclerView.NO_POSITION;
        }

        // The target is the current snap position shifted by the whole number of items the fling
        // covers; for example, current 7 with distance 3 gives 10.
        int targetPos = currentPosition + distanceToScroll;
        if (targetPos < 0) {
            targetPos = 1;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 2;
        }
        return targetPos;
    }

    /**
     * Scans the attached children in a straight pass and returns the one whose decorated start is
     * nearest the start reference, or null when no children are attached. Because the comparison
     * is strict, the earlier child in layout order wins a tie.
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    public final View findClosestChild(final RecyclerView.LayoutManager layoutManager, final OrientationHelper helper) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int start;
        if (layoutManager.getClipToPadding()) {
            start = helper.getStartAfterPadding();
        } else {
            start = 0;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int absDistance = Math.abs(childStart - start);

            /** if child start is closer than previous closest, set it as closest  */
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * Converts a fling into a signed count of item positions. calculateScrollDistance projects the
     * total pixel distance, and the axis with the larger magnitude is kept. That distance is then
     * divided by the average number of pixels per position among the attached children.
     */
    public final int computeSnapDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        int scrollDistances[] = calculateScrollDistance(velocityX, velocityY);
        int distanceMain = Math.abs(scrollDistances[0]) > Math.abs(scrollDistances[1]) ? scrollDistances[0] : scrollDistances[1];
        final int childCount = layoutManager.getChildCount();
        float pixelsPerPosition = 1.0f;
        if (childCount != 0) {
            View closestChildBefore = null;
            View closestChildAfter = null;
            // posAfter tracks the lowest adapter position seen and closestChildAfter its view;
            // posBefore and closestChildBefore track the highest. Children reporting NO_POSITION
            // are skipped.
            int posAfter = Integer.MAX_VALUE;
            int posBefore = Integer.MIN_VALUE;
            int view0Pos;

            for (int i = 0; i < childCount; i++) {
                final View child = layoutManager.getChildAt(i);
                view0Pos = layoutManager.getPosition(child);
                if (view0Pos == RecyclerView.NO_POSITION) {
                    continue;
                }

                if (view0Pos < posAfter) {
                    posAfter = view0Pos;
                    closestChildAfter = child;
                }
                if (view0Pos > posBefore) {
                    posBefore = view0Pos;
                    closestChildBefore = child;
                }
            }
            if (closestChildAfter != null && closestChildBefore != null) {
                // Pixels per position is the span from the smallest start to the largest end of
                // those two views, divided by the number of positions between them inclusive. For
                // example, positions 3 to 5 spanning 300px give 100px each.
                int rangeStart = Math.min(helper.getDecoratedStart(closestChildAfter), helper.getDecoratedStart(closestChildBefore));
                int scrollRange = Math.max(helper.getDecoratedEnd(closestChildAfter), helper.getDecoratedEnd(closestChildBefore)) - rangeStart;
                if (scrollRange != 0) {
                    pixelsPerPosition = 1f * scrollRange / (posBefore - posAfter + 1);
                }
            }
        }

        // With no usable children or a zero span, the 1.0 default stays, so the result is then a
        // raw pixel count.
        if (pixelsPerPosition <= 0) {
            return 0;
        }
        // Rounding is toward zero in both directions: 250px at 100px per position gives 2, and
        // -250px gives -2.
        return (int) (distanceMain > 0 ? Math.floor(distanceMain / pixelsPerPosition) : Math.ceil(distanceMain / pixelsPerPosition));
    }
}
