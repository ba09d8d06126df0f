/*
 * Wraps the Google Maps SupportMapFragment's view in a layout that watches touches before the map
 * gets them and reports them to the parent fragment when it implements
 * OnDisallowInterceptListener. The parent is handed this fragment through onMap once the activity
 * is created. It then gets onDisallow on finger down, onMove on drag and onAllow on lift, so it
 * can hold back its own scrolling while the map is dragged.
 */
package li.yapp.sdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;

public class YLSupportMapFragment extends SupportMapFragment {
    public static YLSupportMapFragment newInstance(){
        YLSupportMapFragment mapFragment = new YLSupportMapFragment();
        return mapFragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent is looked up on each call rather than cached, so a parent without the
        // interface simply gets no callbacks.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null
                && parentFragment instanceof OnDisallowInterceptListener) {
            ((OnDisallowInterceptListener) parentFragment).onMap(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mapView = super.onCreateView(inflater, container, savedInstanceState);

        // TouchWrapper is an inner class so that its touch handler can reach the enclosing
        // fragment's getParentFragment().
        RelativeLayout touchWrapper = new TouchWrapper(getActivity());
        touchWrapper.addView(mapView);

        return touchWrapper;
    }

    public class TouchWrapper extends RelativeLayout {

        public TouchWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            final Fragment parentFragment = getParentFragment();
            if (parentFragment != null
                    && parentFragment instanceof OnDisallowInterceptListener) {
                // Masking drops the pointer-index bits, so multi-touch actions such as a second
                // finger down fall to the default branch instead of matching ACTION_DOWN.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        ((OnDisallowInterceptListener) parentFragment).onDisallow();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        ((OnDisallowInterceptListener) parentFragment).onMove();
                        break;

                    case MotionEvent.ACTION_UP:
                        ((OnDisallowInterceptListener) parentFragment).onAllow();
                        break;

                    default:
                        break;
                }
            }
            // The wrapper only observes touches; it returns the RelativeLayout result, so the map
            // still receives and handles the gesture.
            return super.onInterceptTouchEvent(event);
        }

    }

    /**
     * マップアイテムが含まれる全てのフラグメントがこのインタフェースを実装しなければならない（スクロールを制御するため）
     */
    public interface OnDisallowInterceptListener {
        /**
         * マップが表示されたときに呼ばれる
         *
         * @param fragment マップアイテムを格納したYLSupportMapFragment
         */
        void onMap(final YLSupportMapFragment fragment);

        /**
         * スクロールを禁止する処理
         */
        void onDisallow();

        /**
         * スクロールを許可する処理
         */
        void onAllow();

        /**
         * マップをスクロールするときに呼ばれる
         */
        void onMove();
    }
}
