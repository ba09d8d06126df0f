/*
 * Runs beacon detection as a self-repeating job. schedule builds a JobInfo under one job ID
 * derived from the sku string resource. onStartJob then detects on the main thread, notifies each
 * detected beacon's matching event, and reschedules itself after the manager's next interval.
 * cancel reuses schedule with zero delay and a false found flag, so the replacing job exits
 * without rescheduling and the chain ends. The extras bundle is passed from run to run, so the
 * foreground flag carries over.
 */
package li.yapp.sdk.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.model.YLBeacon
import li.yapp.sdk.model.YLBeaconManager

/**
 * 一定の間隔でビーコンの検出を行うJobServiceです。
 */
@TargetApi(26)
class YLBeaconJobService : JobService() {
    
    /**
     * ビーコンの検出を制御するマネージャ
     */
    internal val beaconManager: YLBeaconManager by lazy { YLBeaconManager(this) }


    override fun onStartJob(params: JobParameters?): Boolean {
        // A missing params or extras bundle counts as true, so only an explicit false, as set by
        // cancel, stops the loop.
        val isBeaconFound = params?.extras?.getBoolean(EXTRA_IS_BEACON_FOUND, true) ?: true
        if (!isBeaconFound) {
            // Nothing is rescheduled on this path, so detection stays off until schedule is called
            // again.
            jobFinished(params, false)
            return false
        }

        // The work runs asynchronously, and returning true keeps the job active until jobFinished
        // is called from the detection callback.
        Observable.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())  // UI 用の scheduler を指定
            .subscribe { 
                beaconManager.update()
                // Region detection is enabled only when the extras mark the app as foreground; an
                // absent flag means false.
                beaconManager.canDetectRegion = params?.extras?.getBoolean(EXTRA_IS_FOREGROUND, false) ?: false
                beaconManager.detect(object : YLBeaconManager.OnDetectListener {
                    override fun onDetect(detectedBeacons: Array<out YLBeacon>) {
                        detectedBeacons.forEach {
                            it.notifyIfMatchEvent()
                        }
                        
                        // The same extras are forwarded so the next run keeps both flags.
                        // Rescheduling happens only here, so if onDetect never fires, the chain
                        // continues only through onStopJob.
                        schedule(this@YLBeaconJobService, beaconManager.nextInterval.toLong(), params?.extras)
                        jobFinished(params, false)
                    }
                })
            }

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returns false rather than asking the system to retry, because the job has already
        // rescheduled itself with the next interval.
        schedule(this, beaconManager.nextInterval.toLong(), params?.extras)
        jobFinished(params, false)
        
        return false
    }


    companion object {
        private val TAG = YLBeaconJobService::class.java.simpleName

        private const val EXTRA_IS_FOREGROUND = "isForeground"
        private const val EXTRA_IS_BEACON_FOUND = "isBeaconFound"

        /**
         * 検出を行うジョブをキャンセルします。
         * @param context コンテキスト
         */
        @JvmStatic
        fun cancel(context: Context) {
            val extras = PersistableBundle()
            extras.putBoolean(EXTRA_IS_BEACON_FOUND, false)
            schedule(context, 0, extras)
        }

        /**
         * 検出を行うジョブを指定時間後に実行するようにスケジュールします。
         * @param context コンテキスト
         * @param interval スケジュール後、実行されるまでの時間間隔
         */
        @JvmStatic
        @JvmOverloads
        @SuppressLint("MissingPermission")
        fun schedule(context: Context, interval: Long, extras: PersistableBundle? = null) {
            try {
                // With no JobScheduler available, nothing is scheduled and no error is logged.
                val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler ?: return
                
                // JobInfoのIDはInt型なので、SKUの文字列を16進数として変換して利用
                val skuHex = context.getString(R.string.sku) ?: "0"
                // The sku is parsed as hexadecimal, so "1a2b" gives 6699, and toInt keeps the low
                // 32 bits. A non-hex string throws, and the catch below skips scheduling.
                val sku = skuHex.toLong(16)
                val jobId = sku.toInt()
                
                val componentName = ComponentName(context, YLBeaconJobService::class.java)
                // Every call uses the same ID, so a new schedule replaces any pending detection
                // job.
                val info = JobInfo.Builder(jobId, componentName)
                    .setMinimumLatency(interval) //指定時間以上たった後に実行
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)//繋がっている場合のみ実行
                if (extras != null) {
                    // The job survives a reboot only while the found flag is true, so cancel's job
                    // is not persisted. With null extras, the job gets no extras and onStartJob
                    // falls back to found=true and foreground=false.
                    info.setPersisted(extras.getBoolean(EXTRA_IS_BEACON_FOUND, true)).setExtras(extras)
                }
                scheduler.schedule(info.build())
            } catch (e: Exception) {
                // Any failure is logged and swallowed, so callers never see an exception.
                Log.e(TAG, "[schedule] e=${e.message}", e)
            }
        }
    }
}
