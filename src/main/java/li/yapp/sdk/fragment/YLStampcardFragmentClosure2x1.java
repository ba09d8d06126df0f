/*
 * Runnable that, when run, calls YLStampcardFragment.accessRedirectToEntry with the stored
 * fragment.
 */
package li.yapp.sdk.fragment;

public class YLStampcardFragmentClosure2x1 implements Runnable {
    public final YLStampcardFragment fragment;
    
    public YLStampcardFragmentClosure2x1(YLStampcardFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        YLStampcardFragment.accessRedirectToEntry(this.fragment);
    }
}
