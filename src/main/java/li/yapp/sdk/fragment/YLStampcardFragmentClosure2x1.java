package li.yapp.sdk.fragment;

public class YLStampcardFragmentClosure2x1 implements Runnable {
    public final YLStampcardFragment$2 outer;
    
    public YLStampcardFragmentClosure2x1(YLStampcardFragment$2 outer) {
        this.outer = outer;
    }
    
    @Override
    public void run() {
        YLStampcardFragment.redirectPendingEntry(this.outer.this$0);
    }
}
