/*
 * Shows a two-page "mypage" screen and flips between its two web pages with a 3D animation. The
 * outer fragment puts a YLMypageTwoViewFragment into R.id.content_fragment and passes reloads and
 * visibility down to it. That child fetches the mypage feed and, when the feed has exactly two
 * entries, puts one YLMyWebviewFragment in each of two containers. Only the first of these loads
 * its URL at once; the second waits until it is first flipped to. When a page opens a URL that
 * YLRouter maps to TRANSITION_FLIP, MyWebViewClient swaps the containers and runs
 * FrontBackSwitchAnimator. Screen brightness is raised while the child is visible and resumed, and
 * reset when it is hidden or paused.
 */
package li.yapp.sdk.fragment.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.functions.Consumer;

import jp.wasabeef.blurry.Blurry;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.interfaces.YLFragmentInFragment;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLBrightness;
import li.yapp.sdk.model.gson.YLMypageJSON;
import li.yapp.sdk.model.gson.fragmented.YLCustomDetailJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.util.YLSnackbarUtil;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity;
import li.yapp.sdk.view.fragment.YLRootFragment;

/**
 * Outer holder, which has no page content of its own: it creates the two-view child and forwards
 * reloads and visibility hints to it.
 */
public class YLMypageFragment extends YLBaseFragment {
	final public static String TAG = YLMypageFragment.class.getSimpleName();
	public YLMypageTwoViewFragment twoViewFragment;
	public static String getLogTag() { return TAG; }

	/**
	 * Web client for each YLMyWebviewFragment. It carries that page's arguments so the flip knows
	 * which container is its own ("currentId") and which is the other ("anotherId").
	 */
	public static class MyWebViewClient extends YLCustomDetailFragment.MyWebViewClient{

		public Bundle args;

		public MyWebViewClient(YLBaseFragment fragment, YLCustomDetailJSON.Feed feed, Bundle args) {
			super(fragment,feed);
			this.args = args;
		}

		@Override
		public boolean overrideUrlLoading(Context context, WebView webView, Uri url){
			// A result of zero or less means the router has no transition for this URL, so the
			// base client's normal link handling applies.
			int action = YLRouter.getTransition(context,url.toString());
			if (action <= 0) {
				return super.overrideUrlLoading(context, webView, url);
			}

			switch (action) {
				case YLRouter.TRANSITION_FLIP:
					/*
					 * ぺらぺら効果
					 */
					int currentId = this.args.getInt("currentId");
					int anotherId = this.args.getInt("anotherId");

					// The web page's parent is expected to be the YLMypageTwoViewFragment; the
					// cast below relies on that.
					Fragment twoViewFragment = fragment.getParentFragment();
					if (twoViewFragment != null) {
						YLMypageTwoViewFragment ylMypageTwoViewFragment = (YLMypageTwoViewFragment) twoViewFragment;
						Fragment[] fragments = ylMypageTwoViewFragment.getFrontFragments();
						// Makes sure the front page has loaded its URL before it is shown. The
						// second page is created with shouldLoadUrl false, so its first flip sets
						// the flag and loads it; later flips skip this.
						if (fragments.length != 0) {
							YLMyWebviewFragment ylMyWebviewFragment = (YLMyWebviewFragment) fragments[0];
							/*
							 * 初めてのURL読み込むかチェック
							 */
							if (ylMyWebviewFragment == ylMypageTwoViewFragment.firstWebviewFragment && !ylMypageTwoViewFragment.firstWebviewFragment.shouldLoadUrl) {
								ylMypageTwoViewFragment.firstWebviewFragment.shouldLoadUrl = true;
								ylMypageTwoViewFragment.firstWebviewFragment.updateWebview();
							} else if (ylMyWebviewFragment == ylMypageTwoViewFragment.secondWebviewFragment && !ylMypageTwoViewFragment.secondWebviewFragment.shouldLoadUrl) {
								ylMypageTwoViewFragment.secondWebviewFragment.shouldLoadUrl = true;
								ylMypageTwoViewFragment.secondWebviewFragment.updateWebview();
							}
						}

						View view = twoViewFragment.getView();
						if (view != null) {
							View currentView = view.findViewById(currentId);
							View anotherView = view.findViewById(anotherId);
							if (currentView != null && anotherView != null) {
								// Sets the starting state for the animation: this client's own
								// container is shown and the other is hidden. The animator swaps
								// them at its halfway point.
								currentView.setVisibility(View.VISIBLE);
								anotherView.setVisibility(View.GONE);

								FrontBackSwitchAnimator frontBackSwitchAnimator
										= new FrontBackSwitchAnimator(currentView, anotherView,
										currentView.getWidth() / 2, currentView.getHeight() / 2);
								// The animation runs on the whole two-view root rather than on one
								// container, so both faces turn around the same pivot.
								view.startAnimation(frontBackSwitchAnimator);
							}
						}
					}

					// Returning true tells the WebView the flip URL was handled, so it is never
					// loaded as a page.
					return true;
				default:
					return super.overrideUrlLoading(context, webView, url);
			}
		}
	}

	/**
	 * Fetches the mypage feed, holds the two web page fragments, and controls screen brightness
	 * from its visibility hint. As a YLFragmentInFragment it reports its front page and passes
	 * touch-intercept requests up to its parent.
	 */
	public static class YLMypageTwoViewFragment extends YLBaseFragment implements YLFragmentInFragment {
		public YLMyWebviewFragment firstWebviewFragment;
		public YLMyWebviewFragment secondWebviewFragment;
		public View rootView;

		// falseの間はsetUserVisibleHintで明るさを切り替えない
		public boolean brightnessEnabled = true;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Kept in a field because the network callback and getFrontFragments look up
			// containers in it after the view is created.
			rootView = inflater.inflate(R.layout.fragment_mypage_two_view, container, false);

			Bundle arguments = getArguments();
			// Inside a scroll menu, the initial visibility hint comes from the arguments and not
			// from the pager.
			boolean isInScrollMenu = arguments.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false);
			boolean isCurrentFragment = arguments.getBoolean("BUNDLE_IS_CURRENT_FRAGMENT", false);
			if (isInScrollMenu) {
				// 現在のフラグメントの場合のみ明るさを切り替える
				brightnessEnabled = isCurrentFragment;
				setUserVisibleHint(isCurrentFragment);
				brightnessEnabled = true;

				// The flag is removed so that a later onCreateView reads the default false and
				// does not raise brightness again.
				arguments.remove("BUNDLE_IS_CURRENT_FRAGMENT");
			}

			return rootView;
		}

		@Override
		public void onPause() {
			super.onPause();

			// Brightness is reset only if this page was the visible one, so a hidden page in a
			// scroll menu leaves brightness alone.
			int brightness = YLBrightness.INSTANCE.getBRIGHTNESS_RESET();
			if (getUserVisibleHint()) {
				// 表示中なら明るさを元に戻す
				YLBrightness.INSTANCE.switchBrightness(getActivity(), brightness);
			}
		}

		@Override
		public void onResume() {
			super.onResume();

			int brightness = YLBrightness.INSTANCE.getBRIGHTNESS_HIGH();
			if (getUserVisibleHint()) {
				// 表示中なら明るさを上げる
				YLBrightness.INSTANCE.switchBrightness(getActivity(), brightness);
			}

			/*
			 * リロード
			 */
			if (this.firstWebviewFragment == null || this.secondWebviewFragment == null
					|| this.firstWebviewFragment.isAutoReloading || this.secondWebviewFragment.isAutoReloading) {
				this.reloadData();
			}
		}

		@Override
		public void refreshOnViewInFront() {
			reloadData();
		}

		/**
		 * Requests tabbarLink._href as a YLMypageJSON. On success it rebuilds both page fragments;
		 * on failure it logs and shows an error snackbar.
		 */
		@Override
		public void reloadData() {
			final Context context = getContext();
			// Connectivity is read before the request, so the warning reflects the state when the
			// reload started.
			final boolean online = context != null && YLNetworkUtil.isOnline(context);

			setRequestObservable(new RequestObservable(tabbarLink._href, YLMypageJSON.class, new Consumer<YLMypageJSON>() {
				@Override
				public void accept(YLMypageJSON mypageJSON) throws Exception {
					FragmentActivity activity = getActivity();
					// The fragment may have been detached by the time the response arrives; then
					// the result is dropped.
					if (activity == null) return;

					if (!online) {
						showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT);
					}

					sendPointsCardTracking(YLMypageTwoViewFragment.this, mypageJSON.feed.title, mypageJSON.feed.id);

					// Only a feed with exactly two entries is shown. Any other count leaves the
					// containers as they were.
					if (mypageJSON.feed.entry.size() == 2) {
						/*
						 * 中身を表示する
						 */
						rootView.findViewById(R.id.view_container1).setVisibility(View.VISIBLE);
						rootView.findViewById(R.id.view_container2).setVisibility(View.GONE);

						YLMypageJSON.ParsedCategory category = mypageJSON.feed.getParsedCategory(activity);
						firstWebviewFragment = new YLMyWebviewFragment();
						Bundle firstArgs = new Bundle();
						firstArgs.putString("url",mypageJSON.feed.entry.get(0).content._src);
						firstArgs.putInt("currentId",R.id.view_container1);
						firstArgs.putInt("anotherId",R.id.view_container2);
						firstArgs.putBoolean(YLMyWebviewFragment.BUNDLE_KEY_SHOULD_LOAD_URL,true);
						secondWebviewFragment = new YLMyWebviewFragment();
						Bundle secondArgs = new Bundle();
						secondArgs.putString("url",mypageJSON.feed.entry.get(1).content._src);
						secondArgs.putInt("currentId",R.id.view_container2);
						secondArgs.putInt("anotherId",R.id.view_container1);
						secondArgs.putBoolean(YLMyWebviewFragment.BUNDLE_KEY_SHOULD_LOAD_URL,false);
						firstWebviewFragment.setArguments(firstArgs);
						secondWebviewFragment.setArguments(secondArgs);

						// Each reload replaces both child fragments with new ones. This resets
						// which page has loaded and puts the first page in front again.
						FragmentManager fragmentManager = getChildFragmentManager();
						FragmentTransaction transaction1 = fragmentManager.beginTransaction();
						transaction1.replace(R.id.view1, firstWebviewFragment);
						transaction1.commit();
						FragmentTransaction transaction2 = fragmentManager.beginTransaction();
						transaction2.replace(R.id.view2,secondWebviewFragment);
						transaction2.commit();

						/*
						 * 背景設定
						 */
						final int backgroundEffect = category.mypage_blur_effect_style;
						// A negative style means no background effect. Styles 0, 1 and 2 set the
						// HSV brightness value to 1, 0.5 and 0.1, which gives a white, grey or
						// near-black tint.
						if (backgroundEffect >= 0) {
							rootView.findViewById(R.id.mypage_background).setVisibility(View.VISIBLE);

							final float hsv[] = {0, 0, 1};
							// For any other non-negative style the color stays 0, which is a fully
							// transparent tint.
							int color = 0;
							// Alpha 120 of 255 makes the tint about half opaque over the blurred
							// image.
							final int alpha = 120;
							switch (backgroundEffect) {
								case 0:
									color = Color.HSVToColor(alpha, hsv);
									break;
								case 1:
									hsv[2] = 0.5f;
									color = Color.HSVToColor(alpha, hsv);
									break;
								case 2:
									hsv[2] = 0.1f;
									color = Color.HSVToColor(alpha, hsv);
									break;
							}
							// Blurs a capture of the activity's custom background view (radius 10,
							// sampling 8), tints it with the color above, and puts the result in
							// the page's background image.
							Blurry.Composer blury = Blurry.with(activity);
							blury.radius(10);
							blury.sampling(8);
							blury.color(color);
							View currentBlurView = activity.findViewById(R.id.custom_background_view);
							Blurry.ImageComposer imageComposer = blury.capture(currentBlurView);
							ImageView backgroundImage = (ImageView) rootView.findViewById(R.id.mypage_background_image);
							// 描画キャッシュからぼかし画像を作成する
							imageComposer.into(backgroundImage);
						}
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) {
					Log.e(getLogTag(), "[reloadData] e.getMessage()=" + throwable.getMessage(), throwable);
					showReloadDataErrorSnackbar();
				}
			}));
		}

		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);
			// While brightnessEnabled is false, only the hint is stored and brightness is not
			// touched. onCreateView uses this to avoid resetting brightness for a page that is off
			// screen.
			if(brightnessEnabled) {
				if(isVisibleToUser) {
					YLBrightness.INSTANCE.switchBrightness(getActivity(), YLBrightness.INSTANCE.getBRIGHTNESS_HIGH());
				} else {
					YLBrightness.INSTANCE.switchBrightness(getActivity(), YLBrightness.INSTANCE.getBRIGHTNESS_RESET());
				}
			}
		}

		@Override
		public Fragment[] getFrontFragments() {
			// Returns the fragment whose slot is visible. If both view1 and view2 are visible, the
			// view2 fragment wins because it is checked last. If neither is visible, the array is
			// empty.
			Fragment fragment = null;

			if (this.rootView.findViewById(R.id.view1).getVisibility() == View.VISIBLE) {
				fragment = getChildFragmentManager().findFragmentById(R.id.view1);
			}
			if (this.rootView.findViewById(R.id.view2).getVisibility() == View.VISIBLE) {
				fragment = getChildFragmentManager().findFragmentById(R.id.view2);
			}

			if (fragment != null) {
				return new Fragment[]{fragment};
			} else {
				return new Fragment[0];
			}
		}

		@Override
		public Fragment getContentRootFragment() {
			// Only a YLRootFragment parent counts as the content root; any other parent gives
			// null.
			Fragment parentFragment = getParentFragment();
			if (parentFragment != null) {
				if (parentFragment instanceof YLRootFragment) {
					return parentFragment;
				}
			}
			return null;
		}

		public static void sendPointsCardTracking(YLMypageTwoViewFragment fragment, String title, String id) {
			FragmentActivity activity = fragment.getActivity();
			if (activity != null) {
				YLAnalytics.sendScreenTrackingForPointsCard(activity, title, id);
			}
		}

		@Override
		public boolean popFirstBackStack() {
			// Returning false means this fragment never takes a back press by popping its own
			// stack.
			return false;
		}

		@Override
		public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			Fragment parentFragment = getParentFragment();
			if (parentFragment != null && parentFragment instanceof YLFragmentInFragment) {
				((YLFragmentInFragment) parentFragment).requestDisallowInterceptTouchEvent(disallowIntercept);
			}
		}
	}

	/**
	 * One web page of the pair. It turns off the base fragment's receivers and progress dialog,
	 * and loads its URL only after shouldLoadUrl is set.
	 */
	public static class YLMyWebviewFragment extends YLCustomDetailFragment{

		/**
		 * URLを読み込むかどうか
		 */
		public boolean shouldLoadUrl = true;
		public static final String BUNDLE_KEY_SHOULD_LOAD_URL = "BUNDLE_KEY_SHOULD_LOAD_URL";

		@Override
		public void setupReceiver() {

		}

		@Override
		public void clearReceiver() {

		}

		@Override
		public void showProgressDialog() {}

		@Override
		public void hideProgressDialog() {}

		@Override
		public void reloadData() {
			super.reloadData();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Read before the base onCreateView, which can lead to updateWebview, so the second
			// page does not load too early. The default is true.
			this.shouldLoadUrl = this.args.getBoolean(BUNDLE_KEY_SHOULD_LOAD_URL,true);
			return super.onCreateView(inflater,container,savedInstanceState);
		}

		/**
		 * WebView設定
		 * @param webView setup対象
		 */
		@Override
		public void setupWebview(WebView webView) {
			super.setupWebview(webView);
			// Removing the key listener leaves key handling, such as back, to the WebView's
			// defaults instead of the base fragment's listener.
			webView.setOnKeyListener(null);
			webView.setWebViewClient(new YLMypageFragment.MyWebViewClient(this,this.feed,this.args));
		}

		@Override
		public void updateWebview() {
			// A page created with shouldLoadUrl false does nothing here until the flip sets the
			// flag and calls this method again.
			if (args.containsKey("url") && this.shouldLoadUrl) {
				String url = args.getString("url");

				FragmentActivity fragmentActivity = getActivity();
				loadUrl(fragmentActivity, webView,url, YLCustomDetailFragment.getExtraHeaders(fragmentActivity, url));
				// Clearing this flag stops the parent's onResume from reloading the pair again.
				isAutoReloading = false;
				// Screen tracking is sent only when the page is not inside a scroll menu.
				if (!getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
					FragmentActivity activity = getActivity();
					if (activity != null) {
						YLAnalytics.sendScreenTrackingForPointsCard(activity, url);
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The child receives this fragment's arguments, including the scroll-menu flags it reads
		// in onCreateView.
		twoViewFragment = new YLMypageTwoViewFragment();
		twoViewFragment.setArguments(getArguments());

		// The child is added through this fragment's own manager, not its child manager, into
		// R.id.content_fragment.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.content_fragment, twoViewFragment);
		ft.commit();
	}

	@Override
	public void onResume() {
		super.onResume();

		Activity activity = getActivity();
		if (activity instanceof YLFragmentBaseActivity) {
			// Hides the navigation bar and its padding, but only when the host is a
			// YLFragmentBaseActivity.
			activity.findViewById(R.id.navigation_bar).setVisibility(View.GONE);
			activity.findViewById(R.id.navigation_bar_padding).setVisibility(View.GONE);
		}
	}

	@Override
	public void reloadData() {
		super.reloadData();
		twoViewFragment.reloadData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A visibility hint can arrive before onCreate has created the child, hence the null
		// check.
		if (twoViewFragment != null) {
			twoViewFragment.setUserVisibleHint(isVisibleToUser);
		}
	}

	/**
	 * WebViewぺらぺら効果FrontBackSwitchAnimator
	 */
	public static class FrontBackSwitchAnimator extends Animation {
		public float pivotX = 0;
		public float pivotY = 0;

		public Camera camera;
		public View backView;
		public View frontView;

		/**
		 * Makes sure the visibility swap happens only once, even though applyTransformation runs
		 * on every frame after the halfway point.
		 */
		public boolean backShown;

		public FrontBackSwitchAnimator(View frontView, View backView, int pivotX, int pivotY) {
			this.frontView = frontView;
			this.backView = backView;

			this.pivotX = pivotX;
			this.pivotY = pivotY;

			setDuration(500);
			setFillAfter(true);

			setInterpolator(new AccelerateDecelerateInterpolator());
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// The Camera is created here, so applyTransformation depends on initialize having run
			// first.
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation transformation) {
			// The angle goes from 0 to 180 degrees. From the halfway point it is shifted by -180,
			// so the back face turns from -90 to 0 and is not drawn mirrored. For example, time
			// 0.75 gives 135 - 180 = -45 degrees.
			float rotationY = 180 * interpolatedTime;

			if (interpolatedTime >= 0.5f) {
				rotationY -= 180;

				if (!backShown) {
					frontView.setVisibility(View.GONE);
					backView.setVisibility(View.VISIBLE);
					backShown = true;
				}
			}

			Matrix matrix = transformation.getMatrix();
			camera.save();
			camera.rotateY(rotationY);
			camera.getMatrix(matrix);
			camera.restore();

			// Moves the pivot to the origin before the rotation and back after it, so the flip
			// turns around (pivotX, pivotY) rather than the top-left corner.
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}
	}
}
