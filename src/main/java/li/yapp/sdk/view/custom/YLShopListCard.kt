/*
 * Shows one shop as a card whose layout is inflated through data binding and backed by a
 * YLShopListCardViewModel built from the application's config map. init must run before the card
 * responds to input. It attaches the fragment as lifecycle owner, loads the shop data into the
 * view model, and wires the favorite switch and the card itself to CallBack. A favorite click only
 * reports the requested state, and setFavorite later applies the confirmed state to both the
 * switch and the view model.
 */
package li.yapp.sdk.view.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CardShopListBinding
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.view.fragment.YLShopMapFragment
import li.yapp.sdk.viewmodel.view.YLShopListCardViewModel

class YLShopListCard : RelativeLayout {
    companion object {
        private val TAG = YLShopListCard::class.java.simpleName
    }

    private val config: Map<String,String>
    private val binding: CardShopListBinding
    val viewModel: YLShopListCardViewModel
    /**
     * The listeners read this property when a click happens, so assigning a new callback later
     * redirects clicks.
     */
    var callBack: CallBack? = null

    interface CallBack {
        fun favoriteClick(favoriteId : String,isFavorite: Boolean,category: String?, label : String?)
        fun onCardClick()
    }

    constructor(context: Context) : super(context){
        // The map is empty when the context is not an Activity or its application is not a
        // YLApplication.
        config = (((context as? Activity)?.application) as? YLApplication)?.config?: emptyMap()
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list, this, true)
        viewModel = YLShopListCardViewModel(config)
        binding.viewModel = viewModel
    }
    constructor(context: Context,attributeSet: AttributeSet) : super(context, attributeSet) {
        config = (((context as? Activity)?.application) as? YLApplication)?.config?: emptyMap()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list, this, true)
        viewModel = YLShopListCardViewModel(config)
        binding.viewModel = viewModel
    }
    constructor(context: Context,attributeSet: AttributeSet,defStyle: Int) : super(context, attributeSet, defStyle) {
        config = (((context as? Activity)?.application) as? YLApplication)?.config?: emptyMap()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list, this, true)
        viewModel= YLShopListCardViewModel(config)
        binding.viewModel = viewModel
    }

    fun init(fragment : YLShopMapFragment, cell: YLShopDetailData?, callBack: CallBack){
        this.callBack = callBack
        // The binding follows the fragment's lifecycle, so LiveData-based expressions update only
        // while the fragment is active.
        binding.lifecycleOwner = fragment

        //値があればViewModelに設定する
        cell?.let {
            // A null cell leaves the view model as it was.
            viewModel.setCell(it)
        }

        //お気に入りボタンにLottieを適用
        val favoriteImage = binding.favoriteImage
        favoriteImage.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
        // Shows the stored favorite state before any click.
        favoriteImage.changeSwitchStatus(viewModel.isFavorite)
        favoriteImage.setOnClickListener {
            // Sends the negated current state as the requested one. This listener changes neither
            // the view model nor the switch.
            this.callBack?.favoriteClick(
                viewModel.shopId,
                !viewModel.isFavorite,
                viewModel.analyticsEvent?.category,
                viewModel.analyticsEvent?.label
            )
        }

        //カード全体へのクリックリスナーを実装
        binding.card.setOnClickListener{
            this.callBack?.onCardClick()
        }
    }

    //お気に入り状況を書き換える関数。お気に入り状況に関する確認を行う
    fun setFavorite(isFavorite: Boolean){

        //自身のUIを実際の状態に設定
        if(binding.favoriteImage.isSwitchOn != isFavorite){
            // changeSwitchStatus runs only when the shown state differs from isFavorite, so
            // repeated calls with the same value leave the switch as it is.
            binding.favoriteImage.changeSwitchStatus(isFavorite)
        }

        //viewModelの状態を更新
        viewModel.isFavorite = isFavorite
    }
}
