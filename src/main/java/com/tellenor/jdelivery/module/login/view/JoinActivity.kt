/*
 * Lets the user pick a support station and apply to join it, then hands off to KYCActivity. On
 * each resume the location permissions are checked. A tip is shown before they are requested
 * through reflection. Once they are granted, a location fix is stored in DataManager and the
 * station list is queried. The stationModel observer caches that list. If the user tapped the
 * picker before any list had arrived, the observer opens it once the list comes in. Any joinModel
 * emission opens KYCActivity and closes this screen.
 */
package com.tellenor.jdelivery.module.login.view

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.module.login.model.JoinViewModel
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.databinding.ActivityJoinBinding
import com.tellenor.jdelivery.util.LocationUtils
import com.tellenor.jdelivery.util.XpopHelp
import com.tellenor.jdelivery.util.ext.clicks
import org.jetbrains.anko.startActivity

class JoinActivity : BaseActivity<JoinViewModel, ActivityJoinBinding>() {
    /**
     * Set when the picker is tapped while stationList is empty, so the next stationModel result
     * opens the picker instead of only caching the list.
     */
    var selectNoData = false
    var stationList: List<AreaStation> = ArrayList()
    /**
     * Cleared once a permission result holds a denial; after that checkPermission goes on only
     * when every permission is already granted.
     */
    var isNeedCheck = true
    var PERMISSON_REQUESTCODE = 10
    /**
     * A blank value means no station is chosen, and rtvJoin then refuses to apply; it is prefilled
     * from DataManager.shopId when that is not blank.
     */
    var storeId = ""

    /**
     * 是否同时检测后台定位权限
     */
    val needCheckBackLocation = false

    /**
     * 后台定位权限
     */
    private val BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION"
    var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun init() {
        setDarkFont(false)
        hideToolBar()
        mViewBinding.atvSupportStoreName.text = DataManager.shopName
        if (DataManager.shopId.isNotBlank()) {
            storeId = DataManager.shopId
        }
    }

    override fun initListener() {
        mViewBinding.aivJoinBack.clicks {
            finish()
        }
        mViewBinding.llSelectSupportStore.clicks {
            if (stationList.isNotEmpty()) {
                // Flags the entry matching the current choice so the picker shows it as selected.
                if (storeId.isNotBlank()) {
                    stationList.filter {
                        it.id == storeId
                    }.forEach {
                        it.izSelect = true
                    }
                }
                XpopHelp.showShopSelect(this, stationList) { id, name ->
                    storeId = id
                    mViewBinding.atvSupportStoreName.text = name
                }
            } else {
                selectNoData = true
                // The answer arrives through the stationModel observer, which opens the picker
                // because selectNoData is now set.
                mViewModel.queryAreaStation()
            }
        }
        mViewBinding.rtvJoin.clicks {
            if (storeId.isBlank()) {
                Toast.makeText(this, "请选择意向支社店", Toast.LENGTH_SHORT).show()
            } else {
                mViewModel.applyJoin(storeId)
            }
        }
    }

    override fun initObserve() {
        mViewModel.stationModel.observe(this) {
            if (it != null) {
                val lists = it.lists
                if (lists != null) {
                    // The cache is replaced on every non-null result, including those from the
                    // location-driven query, even when no picker is waiting.
                    stationList = lists
                    if (selectNoData) {
                        // An empty result leaves the picker closed; either way the request is
                        // answered, so a later refresh does not open it.
                        selectNoData = false
                        if (stationList.isNotEmpty()) {
                            if (storeId.isNotBlank()) {
                                stationList.filter {
                                    it.id == storeId
                                }.forEach {
                                    it.izSelect = true
                                }
                            }
                            XpopHelp.showShopSelect(this, stationList) { id, name ->
                                storeId = id
                                mViewBinding.atvSupportStoreName.text = name
                            }
                        }
                    }
                }
            }
        }
        mViewModel.joinModel.observe(this) {
            // The emitted value is not read; any emission counts as a successful application.
            startActivity<KYCActivity>()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so returning from the system permission dialog checks again.
        // After a deny there (isNeedCheck cleared below) the tip is not shown again, but a resume
        // with the permission granted since, say in the system settings, still starts the fix.
        checkPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single non-granted entry is enough to stop the tip; an empty grantResults, as when the
        // dialog is cancelled, leaves isNeedCheck unchanged because any on an empty array is
        // false.
        if (requestCode == PERMISSON_REQUESTCODE && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            isNeedCheck = false
        }
    }

    /**
     * 检测权限
     */
    private fun checkPermission() {
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
            // For example, with isNeedCheck false and fine location still denied, the denied list
            // is non-empty, so nothing happens; with both granted, checkPermissions goes straight
            // to startLocation.
            if (isNeedCheck || findDeniedPermissions(needPermissions).isEmpty()) {
                checkPermissions(needPermissions)
            }
        }

    }

    /**
     * 检测权限
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    private fun checkPermissions(permissions: Array<String>) {
        try {
            if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                val needRequestPermissonList = findDeniedPermissions(permissions)
                if (needRequestPermissonList.isNotEmpty()) {
                    // The permission request runs only after the user confirms the tip; its result
                    // comes back to onRequestPermissionsResult under PERMISSON_REQUESTCODE, and
                    // the following resume checks again.
                    XpopHelp.showCenterTip(
                        this, "申请定位权限,仅方便为您提供就近支社站",
                        onSuccess = {
                            it.dismiss()
                            this.javaClass.getMethod(
                                "requestPermissions",
                                Array<String>::class.java,
                                Int::class.java
                            ).invoke(
                                this,
                                needRequestPermissonList.toTypedArray(),
                                PERMISSON_REQUESTCODE
                            )
                        })

                } else {
                    startLocation()
                }
            }
        } catch (e: Throwable) {
            // Any failure, reflective or otherwise, is only printed, so neither the tip nor
            // location starts.
            e.printStackTrace()
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun findDeniedPermissions(permissions: Array<String>): List<String> {
        var needRequestPermissonList = ArrayList<String>()
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                for (perm in permissions) {
                    val checkSelfMethod = JoinActivity::class.java.getMethod(
                        "checkSelfPermission", String::class.java
                    )
                    val shouldShowRequestPermissionRationaleMethod = JoinActivity::class.java.getMethod(
                        "shouldShowRequestPermissionRationale", String::class.java
                    )
                    // A permission counts as needing a request when it is not granted, or when the
                    // system reports that a rationale should be shown.
                    if ((checkSelfMethod.invoke(this, perm) as Int) != PackageManager.PERMISSION_GRANTED || shouldShowRequestPermissionRationaleMethod.invoke(
                            this,
                            perm
                        ) as Boolean
                    ) {
                        // 后台定位权限仅在需要时加入
                        if (needCheckBackLocation
                            || BACKGROUND_LOCATION_PERMISSION != perm
                        ) {
                            needRequestPermissonList.add(perm)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failure partway through the loop returns only the permissions collected before
                // it.
                e.printStackTrace()
            }

        }
        // Below target SDK M this is always empty.
        return needRequestPermissonList
    }

    private fun startLocation() {
        // The third callback value is ignored. Every fix the callback delivers stores the
        // coordinates and triggers another station query.
        LocationUtils.startLocation(this) { longitude, latitude, _ ->
            //联网获取数据
            DataManager.lat = latitude
            DataManager.lng = longitude
            mViewModel.queryAreaStation()
        }
    }
}
