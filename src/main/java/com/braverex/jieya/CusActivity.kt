/*
 * Hosts the Unity player and bridges it to native login, payment, ads and server config. Unity
 * calls plain public methods here, which mostly hop to the UI thread through runOnUiThread before
 * touching an SDK. Replies go back through UnityPlayer.UnitySendMessage, using the object and
 * method names registered by setHostInfo (video rewards) and setHostInfoIAP (purchase results), so
 * those calls must come before any reply. Other code reaches the live instance through the static
 * gActivity, which onCreate sets. Login starts one second after creation and retries through a
 * dialog on failure.
 */
package com.braverex.jieya

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast

import com.ads.DialogAd
import com.ads.MyNativeAd
import com.ads.PassLevelAdActivity
import com.ads.VideoAdUtils
import com.ads.v2.InterstitialAdV1
import com.ads.v2.OnlyBannerV1
import com.ads.v2.OnlySystemInterstitial
import com.protol.PrivacyPolicyActivity
import com.protol.TermsActivity
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener
import com.xiaomi.gamecenter.sdk.OnPayProcessListener
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder

import java.util.Timer

import org.json.JSONObject

class CusActivity : UnityPlayerActivity() {
    companion object {
        @JvmStatic
        var gActivity: CusActivity? = null
        fun instance(): CusActivity {
            // Throws NullPointerException if called before onCreate has assigned gActivity.
            return gActivity!!
        }
    }

    /**
     * True only between onPause and the next onResume.
     */
    private var paused: Boolean = false
    var hasResumeAd: Boolean = false
    /**
     * Set true elsewhere; checkResumeAd consumes it, so each reward is delivered to Unity at most
     * once.
     */
    var hasVideoReward: Boolean = false
    var vibrator: Vibrator? = null

    var nvBig1: MyNativeAd = MyNativeAd(App.nativeBig1, R.layout.activity_nav_big)
    var nvBig2: MyNativeAd = MyNativeAd(App.nativeBig2, R.layout.activity_nav_big)

    var interAd = InterstitialAdV1(App.interstitialAd)

    var nvDialog1: DialogAd = DialogAd(App.dialogNativeAd1)
    var nvDialog2: DialogAd = DialogAd(App.dialogNativeAd2)

    /**
     * Bound to the looper of the constructing thread, which for an activity is the main thread;
     * used only for the delayed login calls.
     */
    var handler = Handler(Looper.myLooper()!!)

    private val timer = Timer()

    var m_OnlyBanner = OnlyBannerV1();
    private var m_OnlyInterAd = OnlySystemInterstitial();

    /**
     * An empty csObjName means no reward target is registered, and checkResumeAd then sends
     * nothing.
     */
    var csObjName = "";
    var csMethodName = "";

    var csObjNameIAP = "";
    var csMethodNameIAP = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Assigned first so instance() and gActivity-based callbacks work from here on.
        gActivity = this;
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        App.instance().initUmengSDK();
        //小米登录 ：延迟执行
        handler.postDelayed(object:Runnable{
            override fun run() {
                xiaomiLogin();
            }
        },1000)
    }


    fun setHostInfo(hostName: String, methodName: String) {
        this.csObjName = hostName
        this.csMethodName = methodName
    }

    fun setHostInfoIAP(hostName: String, methodName: String) {
        this.csObjNameIAP = hostName
        this.csMethodNameIAP = methodName
    }

    override fun onResume() {
        paused = false
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onDestroy() {
        MyLog.info("CusActivtiy onDestroy Called!");
        super.onDestroy()
        // Stops the timer's background thread once the activity is gone.
        timer.cancel()
    }

    fun report(key:String){
        MyLog.info("[Android] report "+key);
        // Returns at once; ReportRunnable does the reporting later on the UI thread.
        runOnUiThread(ReportRunnable(key))
    }

    fun log(msg: String) {
        MyLog.info(msg)
    }

    fun report(key: String, value: String) {
        MyLog.info("[Android] report "+key);
        runOnUiThread(ReportValueRunnable(key, value))
    }

    fun initAds() {
        MyLog.info("[Android] initAds Called!");
        runOnUiThread(InitAdsRunnable)
    }


    //------------------------------------------------------------------
    var _playerId : String = "";
    /**
     * Both branches yield _playerId, which stays "" until a successful login.
     */
    fun getPlayerId() : String {
        if(_playerId.isEmpty()) {
            return "";
        }else{
            return _playerId;
        }
    }
    /**
     * Keeps this default until a login with code 0 replaces it.
     */
    var _playerName: String = "玩家";
    fun getPlayerName(): String {
        return _playerName;
    }
    fun xiaomiLogin(){
        MyLog.info("===> xiaomiLogin");
        MiCommplatform.getInstance().miLogin(this, object : OnLoginProcessListener {
            override fun finishLoginProcess(code: Int, accountInfo: MiAccountInfo?) {
                MyLog.info("[finishLoginProcess] code:" + code + "  p1.nikename:" + accountInfo?.nikename);
                // Code 0 stores the uid and nickname. -102 and every unlisted code show the retry
                // dialog. -18006 and -12 do nothing, so the id stays empty and no retry is
                // scheduled.
                when (code) {
                    0 -> {
                        MyLog.info("登录成功!");
                        // Assumes the account info is non-null whenever the code is 0; a null
                        // would throw here.
                        _playerId = accountInfo!!.getUid();
                        _playerName = accountInfo.getNikename();
                    }
                    -18006 -> {}
                    -102 -> {
                        loginFail();
                    }
                    -12 -> {}
                    else -> {
                        // 登录失败
                        loginFail();
                    }
                }
            }
        });
    }

    fun loginFail(){
        MyLog.info("====> 登录失败!");
        var builder = AlertDialog.Builder(gActivity)
        builder.setTitle("提示")
        builder.setMessage("请打开网络后重试!")
        builder.setPositiveButton("确定",object:DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // The retry runs 200 ms after the tap. A further failure shows a fresh dialog, so
                // the loop continues until success or a code that does nothing.
                handler.postDelayed(object:Runnable{
                    override fun run() {
                        xiaomiLogin();
                    }
                },200)
                dialog?.dismiss();
            }
        })
        builder.create().show();
    }

    var cpPayOrderNumber : String = "";

    /**
     * These values travel as the "code" field of the JSON that sendIAPMsg sends.
     */
    val Code_ProcessLostOrder = 1;
    val Code_PaySuccess = 2;
    val Code_PayFailed = 3;

    internal fun tradeFailed() {
        MyLog.rInfo("===> [tradeFailed] <=======");
        // Reports the order number held in cpPayOrderNumber, not an id passed in.
        sendIAPMsg(cpPayOrderNumber,Code_PayFailed)
    }

    /**
     * Example: sendIAPMsg("A1", 2) sends {"payOrderId":"A1","code":2} to
     * csObjNameIAP.csMethodNameIAP; the target names are not checked for emptiness.
     */
    internal fun sendIAPMsg(payOrderId: String, code: Int) {
        var jsonObject = JSONObject();
        jsonObject.put("payOrderId", payOrderId);
        jsonObject.put("code", code)

        var jsonStr = jsonObject.toString();
        MyLog.rInfo("准备发送 jsonStr:"+jsonStr);
        UnityPlayer.UnitySendMessage(csObjNameIAP, csMethodNameIAP, jsonStr)
    }

    /**
     * rmbFen and desc are only logged. The purchase sent to the SDK carries just the order id,
     * product code, count 1 and a fixed user-info string.
     */
    fun buyXiaomi(payOrderId: String, rmbFen: Long, nameOrProductId: String, desc: String) {
        cpPayOrderNumber = payOrderId
        gActivity!!.runOnUiThread(object : Runnable {
            override fun run() {
                MyLog.rInfo("===>[buyOppo] payOrderId:" + payOrderId + ",rmbFen:" + rmbFen + ",nameOrProductId:" + nameOrProductId + ",desc:"+desc);
                //充值参数类
                val info = MiBuyInfo()

                info.setCpOrderId(payOrderId);
                info.setProductCode(nameOrProductId); // 这里的名称是小米后台基本设置中设的计费点的代码
                info.setCount(1); // 购买的商品数量
                info.setCpUserInfo("xiaomi")
                MiCommplatform.getInstance().miUniPay(this@CusActivity, info, object : OnPayProcessListener {
                    override fun finishPayProcess(code: Int) {
                        MyLog.info("===> buyXiaomi miUniPay code: " + code)
                        // Only 0 sends a success with the caller's payOrderId. -18006 sends
                        // nothing to Unity. Every other code, listed or not, goes to tradeFailed.
                        when (code) {
                            0 -> {
                                sendIAPMsg(payOrderId,Code_PaySuccess)
                            }
                            -18006 -> {
                            }
                            -18004 -> {
                                tradeFailed()
                            }
                            -18003 -> {
                                tradeFailed()
                            }
                            else ->
                                tradeFailed()
                        }
                    }
                })
            }
        })
    }


    /**
     * Tells the SDK that the order with id productToken was delivered; it is meant to be called
     * after the game has granted the item.
     */
    fun consume(productToken: String) {
        gActivity!!.runOnUiThread(object : Runnable {
            override fun run() {
                var miReportOrder = MiReportOrder()
                miReportOrder.setCpOrderId(productToken)
                miReportOrder.setDelivery(true)
                miReportOrder.setErrMsg("发货成功")
                MiCommplatform.getInstance().miReportOrder(miReportOrder);
            }
        })
    }


    //-------------------------------------------------------------------


    /**
     * 弹框广告
     */
    fun showDialogAd() {
        //在考试的时候不播放广告
        if (App.instance().inExam) {
            return
        }
        // Outside an exam, always shows the system interstitial m_OnlyInterAd.
        m_OnlyInterAd.show();
    }

    fun xxBackPressed() {
        MyLog.info("androidBackPressed called!");
        // Set before the back-press runnable runs; checkResumeAd clears it again.
        App.instance().adClicked = true
        runOnUiThread(XxBackPressedRunnable(this))
    }

    fun gotoYinsiActivity() {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java));
    }

    fun gotoFuwuxieyiActivity() {
        startActivity(Intent(this, TermsActivity::class.java));
    }

    /**
     * Delivers any pending reward reason once, clears hasResumeAd (whose branch only logs), and
     * always resets adClicked.
     */
    fun checkResumeAd() {
        runOnUiThread(
            object : Runnable {
                override fun run() {
                    if (hasVideoReward) {
                        hasVideoReward = false;
                        if (csObjName.isNotEmpty()) {
                            // If csObjName is empty, the reward flag is still cleared but
                            // mCurReason is kept. Otherwise the reason is sent and then emptied,
                            // so it is not resent.
                            UnityPlayer.UnitySendMessage(csObjName, csMethodName, VideoAdUtils.mCurReason);
                            VideoAdUtils.mCurReason = ""  ;
                        }
                    }
                    if (hasResumeAd) {
                        MyLog.info("====== 播放回到游戏的插屏....");
                        hasResumeAd = false;
                    }
                    App.instance().adClicked = false
                }
            }
        )
    }

    private fun isMainThread(): Boolean {
        // True only when the calling thread's looper is the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 显示视频广告
     */
    fun showVideoAd(reason: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                // 播放视频,失败则弹框提示
                if (!VideoAdUtils.playVideo(reason)) {
                    Toast.makeText(this@CusActivity, "视频还未准备好,请稍后重试!", Toast.LENGTH_SHORT).show();
                }
            }
        })
    }

    fun showSingleDialogAd() {
        //在考试的时候不播放广告
        if (App.instance().inExam) {
            return
        }
        //显示弹框广告
        MyLog.info("....showSingleDialogAd ");
        // showDialogAd repeats the exam check, so this adds only the log line.
        showDialogAd();
    }

    /**
     * Defaults to 100 ms. API 26+ uses a one-shot VibrationEffect at default amplitude and older
     * versions use vibrate(long). A null vibrator makes this a no-op.
     */
    fun vibrator(ms: Long = 100) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(ms)
        }
    }

    /**
     * 考试中客户端随机点击广告开关获取
     */
    fun cpAdsToggle(): Int {
        // Reads serverCfg at call time, so Unity sees the current server value without caching it.
        return App.instance().serverCfg.cpAdsToggle;
    }

    /**
     * 是否在考试中
     */
    fun isInExam(): Boolean {
        return App.instance().inExam;
    }

    /**
     * 通过某一关后 需要请求广告意图
     * 服务器配置控制
     */
    fun passLevelAds(): Int {
        return App.instance().serverCfg.passLevelAds;
    }

    /**
     * 进入PassLevelAdActivity
     */
    fun showNextLevelAd() {
        var intent = Intent(this, PassLevelAdActivity::class.java);
        // Adds FLAG_ACTIVITY_NEW_TASK to the launch of the pass-level ad screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 服务器配置: gameRefreshCPAds
     */
    fun gameRefreshCPAds(): Int {
        return App.instance().serverCfg.gameRefreshCPAds;
    }

    /**
     * 服务器配置: nextLevelCPAds
     */
    fun nextLevelCPAds(): Int {
        return App.instance().serverCfg.nextLevelCPAds;
    }

    /**
     * 服务器配置: nextLevelCPAdsStart
     */
    fun nextLevelCPAdsStart(): Int {
        return App.instance().serverCfg.nextLevelCPAdsStart;
    }

    /**
     * Kept so Unity calls resolve; does nothing.
     */
    fun moreGames() {

    }

    fun showBanner() {
    }

    fun hideBanner() {
    }

    fun showInterVideoAd() {
        //在考试的时候不播放广告
        if (App.instance().inExam) {
            return
        }
        // Skipped during an exam; otherwise ShowInterVideoAdRunnable runs on the UI thread with
        // this activity.
        runOnUiThread(ShowInterVideoAdRunnable(this))
    }

    fun iconAds(): Int {
        // Always 0, whatever the server config says.
        return 0;
    }


    fun showIconAd() {

    }

    fun hideIconAd() {

    }

    fun showBigNativeAd() {
    }

    fun hideBigNativeAd() {
    }

    fun hideDialogAd() {
    }


    fun logPassLevelCount() {

    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    fun checkConsumeOrder() {

    }
}
