/*
 * Shows one of four ranking lists, chosen by a string extra that launch puts into the intent and
 * onCreate reads back to set the title, the adapter and the first fetch. fetchRank builds the
 * request parameters and asks HomeViewModel for data. Results come back to handleRank, which fills
 * the user's own row from the flagged entry and passes the whole list to the adapter. The
 * city-level popup on the right action calls fetchRank again with the chosen level, which is
 * stored in cityType so that later fetches reuse it.
 */
package com.gardaza.manager.module.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.http.model.Rank
import com.gardaza.manager.support.utils.BitmapUtils
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import kotlinx.android.synthetic.main.activity_rank.*
import kotlinx.android.synthetic.main.item_rank_self.*
import kotlin.math.min

class RankActivity : BaseActivity() {
    /**
     * This is only a default, because onCreate overwrites it from the intent. If the extra is
     * missing, onCreate returns right after setContentView, so no listener, adapter or fetch is
     * set up.
     */
    private var rankType = TYPE_BALANCE
    /**
     * Built on the first showMenu call and reused after that, so the item click listener is
     * attached only once.
     */
    private lateinit var powerMenu: PowerMenu
    /**
     * Holds the last city level sent to the server: 0 for the first menu item, 1 for the second.
     * Only fetchRank writes it.
     */
    private var cityType = 0

    private val viewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Assigned in onCreate before the first fetch, so handleRank can rely on it.
     */
    private lateinit var adapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank)
        rankType = intent.getStringExtra(EXTRA_RANK_TYPE) ?: return
        iv_back.setOnClickListener { finish() }
        // An unknown type still gets a blank title, an adapter and a fetch.
        tv_title.text = when(rankType) {
            TYPE_BALANCE -> "余额总量排名"
            TYPE_CUSTOMER -> "客户总量排名"
            TYPE_CUSTOMER_INCREASE -> "新增客户排名"
            TYPE_BALANCE_INCREASE -> "新增余额排名"
            else -> ""
        }
        tv_right_action.setOnClickListener { showMenu() }
        adapter = Adapter(rankType)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        fetchRank()
    }

    private fun showMenu() {
        if (!::powerMenu.isInitialized) {
            powerMenu = PowerMenu.Builder(this)
                .addItem(PowerMenuItem("市", false))
                .addItem(PowerMenuItem("县", false))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setWidth(360)
                .setDivider(ColorDrawable(ContextCompat.getColor(this, R.color.divider)))
                .setDividerHeight(1)
                .setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
                .setTextSize(16)
                .setMenuColor(Color.WHITE)
                .setShowBackground(true)
                .setOnMenuItemClickListener { position, _ -> handlePopMenuClick(position) }.build()
        }
        powerMenu.showAsDropDown(tv_right_action)
    }

    /**
     * The type is the menu position. 0 picks the first label and any other value the second, and
     * the same value becomes the new cityType.
     */
    private fun handlePopMenuClick(type: Int) {
        tv_right_action.text = if (type == 0) "市" else "县"
        fetchRank(type)
        powerMenu.dismiss()
    }


    /**
     * The default reads the stored level, so the no-argument call in onCreate sends the initial 0
     * and a menu choice sticks for later calls.
     */
    private fun fetchRank(cityType: Int = this.cityType) {
        this.cityType = cityType
        val params = hashMapOf<String, Any>("cityType" to cityType)
        // Both balance types send rankType 1 and both customer types send 0, so total and increase
        // are told apart only by the first argument to viewModel.fetchRank. For example,
        // TYPE_CUSTOMER_INCREASE with city level 1 sends {cityType=1, rankType=0}. A type not
        // listed here sends no rankType key.
        when(rankType) {
            TYPE_BALANCE -> params.put("rankType", 1)
            TYPE_CUSTOMER -> params.put("rankType", 0)
            TYPE_CUSTOMER_INCREASE -> params.put("rankType", 0)
            TYPE_BALANCE_INCREASE -> params.put("rankType", 1)
        }
        viewModel.fetchRank(rankType, params) {
            handleRank(it)
        }
    }

    private fun handleRank(ranks: List<Rank>) {
        // Without an entry flagged as the current user, e.g. an empty list, the own row keeps its
        // text and only the list shows.
        val rank = ranks.firstOrNull { it.isCurrentUser } ?: return adapter.setNewData(ranks)
        // If the image fails, the avatar falls back to a drawable built from usernameLastWord,
        // cropped to a circle like the loaded image.
        iv_avatar.load(rank.imgUrl) {
            transformations(CircleCropTransformation())
            crossfade(true)
            error(BitmapUtils.getAvatarBitmapDrawable(rank.usernameLastWord))
        }
        // Rank 3, for example, shows as "第3名".
        tv_rank.text = "第${rank.rank}名"
        tv_address.text = rank.address
        // The prefix matches TYPE_BALANCE and TYPE_BALANCE_INCREASE, so renaming those constants
        // changes which figure is shown first; the screen's "increase" types show the increases.
        if (rankType.startsWith("balance")) {
            tv_first_desc.text = if (rankType.endsWith("increase")) rank.balanceIncreaseDesc else rank.balanceDesc
            tv_second_desc.text = if (rankType.endsWith("increase")) rank.customerIncreaseDesc else rank.customerDesc
        } else {
            tv_first_desc.text = if (rankType.endsWith("increase")) rank.customerIncreaseDesc else rank.customerDesc
            tv_second_desc.text = if (rankType.endsWith("increase")) rank.balanceIncreaseDesc else rank.balanceDesc
        }
        adapter.setNewData(ranks)
    }

    companion object {
        const val EXTRA_RANK_TYPE = "rank_type"
        const val TYPE_BALANCE = "balance" //余额
        const val TYPE_CUSTOMER = "customer" //会员
        const val TYPE_CUSTOMER_INCREASE = "customer_increase" //新增会员
        const val TYPE_BALANCE_INCREASE = "balance_increase" //新增余额

        fun launch(context: Context, type: String) {
            val intent = Intent(context, RankActivity::class.java).apply {
                putExtra(EXTRA_RANK_TYPE, type)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Chooses which description comes first, and total or increase, using the same rules as the
     * header in handleRank.
     */
    class Adapter(val rankType: String): BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_rank) {
        /**
         * There are icons for the first three rows only, indexed by list position.
         */
        val rankIcon = listOf(R.mipmap.ic_rank_first, R.mipmap.ic_rank_second, R.mipmap.ic_rank_third)
        override fun convert(holder: BaseViewHolder, item: Rank) {
            // Both visibility and icon use the row position, not item.rank, so the top three rows
            // of the list get the medals whatever ranks the server reports.
            holder.setVisible(R.id.iv_rank, holder.layoutPosition < 3)
            // min keeps the index within the three icons. Row 5, for example, uses min(5, 2) = 2,
            // which is harmless because row 5 was just hidden.
            holder.setImageResource(R.id.iv_rank, rankIcon[min(holder.layoutPosition, 2)])
            holder.setText(R.id.tv_rank, item.rank.toString())
            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            // Each bind starts a new load on the recycled view.
            ivAvatar.load(item.imgUrl) {
                transformations(CircleCropTransformation())
                crossfade(true)
                error(BitmapUtils.getAvatarBitmapDrawable(item.usernameLastWord))
            }
            val tvFirstDesc = holder.getView<TextView>(R.id.tv_first_desc)
            val tvSecondDesc = holder.getView<TextView>(R.id.tv_second_desc)
            val tvThirdDesc = holder.getView<TextView>(R.id.tv_third_desc)
            if (rankType.startsWith("balance")) {
                tvFirstDesc.text = if (rankType.endsWith("increase")) item.balanceIncreaseDesc else item.balanceDesc
                tvSecondDesc.text = if (rankType.endsWith("increase")) item.customerIncreaseDesc else item.customerDesc
            } else {
                tvFirstDesc.text = if (rankType.endsWith("increase")) item.customerIncreaseDesc else item.customerDesc
                tvSecondDesc.text = if (rankType.endsWith("increase")) item.balanceIncreaseDesc else item.balanceDesc
            }
            // The third line always shows the address, whatever the rank type.
            tvThirdDesc.text = item.address
        }
    }
}
