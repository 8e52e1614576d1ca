/*
 * Builds the personal tab: each row opens the about screen, the contact screen or a web page
 * through a throttled click handler, and a feed ad may be placed in the bottom container when the
 * splash config flag allows it.
 */
package com.selvarix.jmttly.mine

import com.selvarix.jmttly.R
import com.selvarix.jmttly.ad.AdUtil
import com.selvarix.jmttly.base.EngineFragment
import com.selvarix.jmttly.base.throttleClick
import com.selvarix.jmttly.databinding.FragmentMineBinding
import com.selvarix.jmttly.splash.SerialConfig
import com.selvarix.jmttly.splash.WebViewActivity

class MineFragment : EngineFragment<FragmentMineBinding>(R.layout.fragment_mine) {
    override fun initView() {
        // Throttled clicks keep rapid repeated taps from opening the same screen several times.
        binding.rlAbout.throttleClick {
            AboutUsActivity.start(requireContext())
        }
        binding.rlMessage.throttleClick {
            ContactActivity.start(requireContext())
        }

        binding.rlPrivacy.throttleClick {
            // Both web rows reuse one web view screen and differ only by the address they pass.
            WebViewActivity.start(requireContext(),"https://www.comic-site.example/docs/privacy.html")
        }

        binding.rlClean.throttleClick {
            WebViewActivity.start(requireContext(),"https://www.comic-site.example/docs/user.html")
        }
        // Clearing old views first stops a repeated view setup from stacking a second ad above the
        // first.
        binding.feedContainer?.removeAllViews()
        // The ad request runs only when the flag equals exactly 1.
        if (SerialConfig.adFlag == 1) {
            // 加载信息流广告
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }

    }

    override fun initData() {

    }


}
