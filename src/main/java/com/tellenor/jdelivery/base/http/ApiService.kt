package com.tellenor.jdelivery.base.http

import com.tellenor.jdelivery.data.api.LoginService
import com.tellenor.jdelivery.data.api.MainService
import f5.f_2
import f5.y_2
import okhttp3.ResponseBody

interface ApiService :LoginService, MainService{

    /**
     * Only the url parameter gives the full address, so a download can reach any host, not only
     * the base URL.
     */
    @f_2
    suspend fun downFile(@y_2 url: String): ResponseBody?

}
