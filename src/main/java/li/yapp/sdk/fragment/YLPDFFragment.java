/*
 * Shows a PDF in a WebView by loading a bundled viewer page and passing it a file URL for the
 * document. onCreate reads whether to delete the file later, and onCreateView configures the
 * WebView and runs an RxJava chain. That chain picks the source from the fragment arguments on an
 * IO thread, either downloading from "url" or taking a local "path", then loads the viewer on the
 * main thread. The chosen file is kept in pdfFile so onDestroy can delete it when the
 * "deleteOnDestroy" argument was true.
 */
package li.yapp.sdk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import li.yapp.sdk.R;
import li.yapp.sdk.util.YLNetworkUtil;

public class YLPDFFragment extends YLBaseFragment {

    public static final String TAG = YLPDFFragment.class.getSimpleName();
    /**
     * Asset page that both onReceivedError overrides load in place of any page that fails.
     */
    public static String errorPageUrl = "file:///android_asset/error_page.html";

    public WebView webView;
    public File pdfFile;
    /**
     * Stays false unless the arguments set it, so by default the PDF file is left on disk after
     * the fragment is destroyed.
     */
    public boolean deleteOnDestroy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(null != bundle) {
            deleteOnDestroy = bundle.getBoolean("deleteOnDestroy", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View renderView = inflater.inflate(R.layout.fragment_pdf, container, false);

        // WebViewの初期化
        webView = (WebView) renderView.findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        // The viewer is an HTML page loaded from assets, and it is given the PDF location only as
        // a query parameter.
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Both overloads are overridden so error pages appear whether the platform calls the
        // request-based callback or the older code-based one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(final WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                webView.loadUrl(errorPageUrl);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(final WebView webView, int errorCode, String description, final String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                webView.loadUrl(errorPageUrl);
            }
        });

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);


        // Returning true marks each console message as handled; the message value is read but not
        // kept.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                cm.message();
                return true;
            }
        });

        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The arguments are read on an IO thread because a download may be needed, and results are
        // switched to the main thread before the WebView is touched.
        Observable.just(getArguments())
                  .subscribeOn(Schedulers.io())
                  .flatMap(new Function<Bundle, ObservableSource<String>>() {
                      @Override
                      public ObservableSource<String> apply(final Bundle bundle) throws Exception {
                          if (bundle != null) {
                              // "url" is checked first and returns at once, so a bundle holding
                              // both "url" and "path" always uses the download.
                              if (bundle.containsKey("url")) {
                                  return Observable.create(new ObservableOnSubscribe<String>() {
                                      @Override
                                      public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                          String pdfURL = bundle.getString("url");
                                          // Emits one file URL, and only when downloadPDF reports
                                          // the finished file; the saved reference lets onDestroy
                                          // delete it.
                                          YLNetworkUtil.downloadPDF(getActivity(), okHttpClient, pdfURL, new YLNetworkUtil.OnDownloadPDF() {
                                              @Override
                                              public void onDownload(File pdfFile) {
                                                  YLPDFFragment.this.pdfFile = pdfFile;
                                                  emitter.onNext(new StringBuilder().append("file://").append(pdfFile.getPath()).toString());
                                              }
                                          });
                                      }
                                  });
                              }
                              // A missing or null path, or one outside the cache directory, falls
                              // through to the "No argument" error below.
                              if (bundle.containsKey("path")) {
                                  String path = bundle.getString("path");
                                  if (path != null) {
                                      final File file = new File(path);
                                      // only files inside the app's cache directory are accepted
                                      if (file.getAbsolutePath().startsWith(getActivity().getCacheDir().getAbsolutePath())) {
                                          String tag = YLPDFFragment.TAG;
                                          new StringBuilder().append("file size = ").append(file.length()).toString();
                                          // Set on the IO thread before emitting, so onDestroy can
                                          // find this file even if the viewer never loads it.
                                          pdfFile = file;
                                          return Observable.create(new ObservableOnSubscribe<String>() {
                                              @Override
                                              public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                                  emitter.onNext(new StringBuilder().append("file://").append(file.getPath()).toString());
                                              }
                                          });
                                      }
                                  }
                              }
                          }
                          // Reached for a null bundle or for arguments that name no usable source;
                          // the error goes to the second subscriber and shows the reload snackbar.
                          return Observable.create(new ObservableOnSubscribe<String>() {
                              @Override
                              public void subscribe(ObservableEmitter<String> e) throws Exception {
                                  e.onError(new Throwable("No argument"));
                              }
                          });
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Consumer<String>() {
                      @Override
                      public void accept(String url) throws Exception {
                          try {
                              webView.loadUrl(new StringBuilder()
                                      .append("file:///android_asset/simpleviewer.html")
                                      .append("?file=").append(URLEncoder.encode(url, "UTF-8"))
                                      .toString());
                          } catch (UnsupportedEncodingException e) {
                              // UTF-8 is a charset every Java platform must support, so this
                              // branch only logs and loads nothing.
                              Log.e(TAG, new StringBuilder().append("[onCreateView][webView] e.message=").append(e.getMessage()).toString(), e);
                          }
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          Log.e(TAG, new StringBuilder()
                                  .append("[reloadData] e.getMessage()=").append(throwable.getMessage()).toString(), throwable);
                          // Lets the user know the PDF could not be prepared; nothing is loaded
                          // into the WebView in this case.
                          showReloadDataErrorSnackbar();
                      }
                  });

        return renderView;
    }

    // destroy event
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The file is deleted only when the flag is set and pdfFile points to an existing file;
        // otherwise the reference is left unchanged.
        if(deleteOnDestroy) {
            if(null!=pdfFile && pdfFile.exists()) {
                pdfFile.delete();
                pdfFile = null;
            }
        }
    }
}
