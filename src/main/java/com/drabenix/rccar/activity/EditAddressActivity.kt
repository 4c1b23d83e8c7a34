/*
 * Shows a form for creating or editing an address whose region is chosen from province, city,
 * district and street pickers. The Launcher puts the mode and, for edits, the address fields into
 * the intent. initViews then loads the region tree from a bundled asset, builds both pickers, asks
 * the server whether any address exists, and in edit mode fills the form and preselects the
 * matching picker entries. A region pick stores the names and reloads that district's streets.
 * ClickHandler.submit validates the form and posts it with the user token to the edit or save
 * endpoint, finishing the screen once the response is ok.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.EditAddressBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.entity.KVEntity
import com.drabenix.rccar.entity.LocationEntity
import com.drabenix.rccar.network.response.AddressResp
import com.drabenix.rccar.network.response.EditAddressResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.KeyboardUtil
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import okhttp3.RequestBody
import picker.OptionsPicker

class EditAddressActivity : BaseActivity<EditAddressBinding>() {

    /**
     * Parsed contents of location.json, filled by loadLocationData before any picker is built.
     */
    private var location: LocationEntity? = null
    /**
     * Null until initPickers runs, which is why the edit prefill in initViews has to come after
     * it.
     */
    var cityPicker: OptionsPicker<*>? = null
        private set
    var streetPicker: OptionsPicker<*>? = null
        private set

    /**
     * Replaced by a new list on every loadStreets that finds a file; the street picker callback
     * indexes into it, so the picker options and this list must stay the same object.
     */
    private var streetList = ArrayList<KVEntity>()
    /**
     * provinceList, cityList and districtList are parallel: the wheel triple (i, j, k) addresses
     * provinceList[i], cityList[i][j] and districtList[i][j][k], and setLinkedOptions relies on
     * that shape.
     */
    private var provinceList = ArrayList<KVEntity>()
    private var cityList = ArrayList<ArrayList<KVEntity>>()
    private var districtList = ArrayList<ArrayList<ArrayList<KVEntity>>>()

    /**
     * Holds the "from" extra; a missing extra becomes the text "null" through the string template,
     * and any value other than "edit" or "add" leaves the title unchanged and makes submit send
     * nothing.
     */
    private var mode = ""
    /**
     * Matches a 1 followed by exactly ten digits, e.g. "13800000000"; submit also checks the
     * length is 11.
     */
    var phoneRegex = "^1[0-9]{10}\$"
        private set
    /**
     * province, city, district and street hold display names set by the picker callbacks and sent
     * as-is in the request body.
     */
    private var province = ""
    private var city = ""
    private var district = ""
    private var street = ""
    private var streetCode = ""
    private var addressId = ""

    override fun getLayoutId(): Int = R.layout.activity_edit_address

    /**
     * Order matters: the lists must exist before initPickers links them, and cityPicker must exist
     * before the edit prefill below selects options.
     */
    override fun initViews() {
        binding.setHandler(ClickHandler())
        // 获取模式（新建或编辑）
        mode = "${intent.getStringExtra("from")}"
        if ("edit" == mode) {
            binding.includeTitle.subtitleText.text = "编辑地址"
        } else if ("add" == mode) {
            binding.includeTitle.subtitleText.text = "新建地址"
        }
        binding.includeTitle.iconView.setOnClickListener {
            finish()
        }

        loadLocationData()
        initPickers()
        checkAddressList()


        if ("edit" == mode) {
            val bundle = intent.extras
            addressId = bundle?.getString("id").toString()
            binding.etName.setText(bundle?.getString("name"))
            // The "name" extra fills etName and the "phone" extra fills etPhoneNum. Submit reads
            // the same fields back as name and mobile, so the pairing must stay consistent.
            binding.etPhoneNum.setText(bundle!!.getString("phone"))

            // Falls back to (0, 0, 0) when the "pca" text matches no full triple, so the first
            // province, city and district get selected.
            val indices = findAddressIndices(bundle!!)
            cityPicker!!.selectOptions(indices[0], indices[1], indices[2])
            cityPicker!!.applySelection()

            // Streets are loaded directly so the saved street name can be matched by value; if no
            // name matches, the street picker keeps no selection.
            if (bundle?.getString("street") != null) {
                if (bundle?.getString("street")?.length!! > 0) {
                    val list = loadStreets(indices[0], indices[1], indices[2])
                    for (j in list.indices) {
                        if (bundle?.getString("street") == list[j].v) {
                            streetPicker!!.selectOption(j)
                            streetPicker!!.applySelection()
                            break
                        }
                    }
                }
            }
            binding.etAddress.setText(bundle?.getString("detail"))
            // The !! guards a missing bundle; getBoolean itself yields false when "default" is
            // absent.
            binding.cbDefault.isChecked = bundle?.getBoolean("default")!!
        } else {
            // In add mode the street row stays hidden until a region with a street file is picked.
            binding.layoutStreet.visibility = View.GONE
        }
    }

    /**
     * 加载城市数据
     */
    private fun loadLocationData() {
        // The JSON maps to LocationEntity: p is the list of provinces, each n is the child level,
        // and each node carries a key k and display value v.
        val json = ApiParamUtil.readAssetText(this, "location.json")
        var gson = Gson()
        location = gson.fromJson(json, LocationEntity::class.java)

        // For each province, one city list and one district list per city are appended, so the
        // three lists keep equal sizes at every level.
        for (i in 0 until location!!.p!!.size) {
            val province = location!!.p?.get(i)
            provinceList.add(KVEntity(province!!.k, province.v))
            var tempCityList = ArrayList<KVEntity>()
            var tempDistrictList = ArrayList<ArrayList<KVEntity>>()
            for (j in 0 until (province?.n!!.size)) {
                val city = province.n!![j]
                tempCityList.add(KVEntity(city.k, city.v))
                val districts = ArrayList<KVEntity>()
                // A null or empty district list becomes one ("", "") entry so the third wheel
                // always has index 0; the region text then ends in a space, and loadStreets looks
                // for "town/.json".
                if (city.n != null) {
                    if (city.n.size == 0) {
                        districts.add(KVEntity("", ""))
                    } else {
                        for (k in 0 until city.n.size) {
                            val district = city.n?.get(k)
                            districts.add(KVEntity(district!!.k, district.v))
                        }
                    }
                } else {
                    districts.add(KVEntity("", ""))
                }
                tempDistrictList.add(districts)
            }
            cityList.add(tempCityList)
            districtList.add(tempDistrictList)
        }
    }


    inner class ClickHandler {

        /**
         * Checks run in order and the first failure shows a toast and returns, e.g. a one-letter
         * name stops here before the phone is checked.
         */
        fun submit() {
            if (binding.etName.text.length < 2) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.name_not_less_than_two_words), Toast.LENGTH_SHORT)
                return
            }

            // "+8613800000000" fails on length alone; an 11-digit number not starting with 1 fails
            // the regex.
            if (binding.etPhoneNum.text.length != 11 || !Pattern.matches(phoneRegex, binding.etPhoneNum.text)) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.input_correct_phone), Toast.LENGTH_SHORT)
                return
            }

            // The region text still equal to the please_select string means the city picker
            // callback has never run.
            if (binding.tvRegion.text == MainApplication.getInstance().getString(R.string.please_select)) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.please_select_area), Toast.LENGTH_SHORT)
                return
            }

            // A street is required only while the street row is visible, i.e. the chosen district
            // has a street file.
            if (binding.layoutStreet.visibility == View.VISIBLE && binding.tvStreet.text == MainApplication.getInstance().getString(R.string.please_select)) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.please_select_street), Toast.LENGTH_SHORT)
                return
            }

            if (binding.etAddress.text.length < 5) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.detail_address_not_less_than_five_words), Toast.LENGTH_SHORT)
                return
            }

            // The edit body carries the existing "_id" and the add body omits it; both send
            // isDefault as 1 or 0 and nest the address object under "address".
            if ("edit" == mode) {
                val address = ApiParamUtil.buildJsonObject(
                    arrayOf("_id", "name", "mobile", "province", "city", "district", "street", "place"),
                    arrayOf<Any>(addressId, binding.etName.text.toString(), binding.etPhoneNum.text.toString(),
                        province, city, district, street, binding.etAddress.text.toString()))

                val data = ApiParamUtil.buildJsonObject(arrayOf("token", "isDefault", "address"),
                    arrayOf<Any?>(UserPrefs.token, if (binding.cbDefault.isChecked) {1} else {0}, address))

                val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, data.toString())

                // Only an ok response closes the screen; otherwise the form stays open with its
                // input.
                ApiClient.getService().editAddress(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ResponseObserver<EditAddressResp>() {
                        override fun onNext(response: EditAddressResp) {
                            super.onNext(response)
                            if (response.isOk) {
                                this@EditAddressActivity.finish()
                            }
                        }
                    })
            } else if ("add" == mode) {
                val address = ApiParamUtil.buildJsonObject(
                    arrayOf("name", "mobile", "province", "city", "district", "street", "place"),
                    arrayOf<Any>(binding.etName.text.toString(), binding.etPhoneNum.text.toString(),
                        province, city, district, street, binding.etAddress.text.toString()))

                val data = ApiParamUtil.buildJsonObject(arrayOf("token", "isDefault", "address"),
                    arrayOf<Any?>(UserPrefs.token, if (binding.cbDefault.isChecked) {1} else {0}, address))

                var body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, data.toString())

                ApiClient.getService().saveAddress(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ResponseObserver<EditAddressResp>() {
                        override fun onNext(response: EditAddressResp) {
                            super.onNext(response)
                            if (response.isOk) {
                                this@EditAddressActivity.finish()
                            }
                        }
                    })
            }
        }

        /**
         * Hides the soft keyboard, then shows the region picker; the safe call does nothing before
         * initPickers has run.
         */
        fun dismissCityPicker() {
            KeyboardUtil.hideKeyboard(this@EditAddressActivity)
            cityPicker?.show()
        }

        fun dismissStreetPicker() {
            KeyboardUtil.hideKeyboard(this@EditAddressActivity)
            streetPicker?.show()
        }
    }

    /**
     * 初始化城市选择器和街道选择器
     */
    private fun initPickers() {
        // Turns the wheel indices into names, then clears the street and reloads streets, because
        // the previous street belongs to the old district.
        cityPicker = OptionsPicker.Builder(this) { options1, options2, options3, v ->
            province = provinceList[options1].v
            city = cityList[options1][options2].v
            district = districtList[options1][options2][options3].v
            binding.tvRegion.text = province + " " + city + " " + district
            clearStreet()
            loadStreets(options1, options2, options3)
        }
                .setTitleText("选择城市")
                .setTextSize(24)
                .setDividerColor(androidx.core.content.ContextCompat.getColor(this, R.color.black))
                .setCenterTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_282828))
                .setInitialOptions(0, 0, 0)
                .setTitleBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.black))
                .setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setOuterTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_a0a0a0))
                .setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .build()

        cityPicker?.setLinkedOptions(provinceList, cityList, districtList)

        // Used as a one-level list, so only options1 is read and it indexes streetList.
        streetPicker = OptionsPicker.Builder(this) { options1, options2, options3, v ->
            binding.tvStreet.text = streetList[options1].v
            street = streetList[options1].v
            streetCode = streetList[options1].k
        }
                .setDividerColor(androidx.core.content.ContextCompat.getColor(this, R.color.black))
                .setCenterTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_282828))
                .setInitialOptions(0, 0, 0)
                .setTitleBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.black))
                .setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setOuterTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_a0a0a0))
                .setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .build()
    }

    /**
     * submit detects an unchosen street by comparing tvStreet with R.string.please_select, so this
     * literal has to equal that string.
     */
    private fun clearStreet() {
        binding.tvStreet.text = "请选择"
        street = ""
        binding.ivStreetMore.visibility = View.VISIBLE
    }

    /**
     * 按 pca 查找省市区的下标，三级都匹配才返回，否则返回 0,0,0
     */
    private fun findAddressIndices(bundle: Bundle): IntArray {
        // Matching is by substring against "pca", built by startEdit as "province city district".
        // The first name contained at each level wins, and a province that matches without a full
        // city and district match falls through to the next one. The ("", "") placeholder district
        // is contained in any string, so a city with no districts matches at k = 0.
        for (i in provinceList.indices) {
            if (bundle.getString("pca")!!.contains(provinceList[i].v)) {
                for (j in cityList[i].indices) {
                    if (bundle.getString("pca")!!.contains(cityList[i][j].v)) {
                        for (k in districtList[i][j].indices) {
                            if (bundle.getString("pca")!!.contains(districtList[i][j][k].v)) {
                                return intArrayOf(i, j, k)
                            }
                        }
                    }
                }
            }
        }
        return intArrayOf(0, 0, 0)
    }

    /**
     * Sends only the token; the reply decides whether the default-address row is shown.
     */
    private fun checkAddressList() {
        var data = ApiParamUtil.buildJsonObject(arrayOf("token"),
            arrayOf<Any?>(UserPrefs.token))

        var body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, data.toString())

        ApiClient.getService().getAddresses(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<AddressResp>() {
                // The default-address row is shown only when the account already has at least one
                // address.
                // A failed response leaves visibility unchanged.
                override fun onNext(response: AddressResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        if (!response.addresses.isEmpty()) {
                            binding.layoutDefault.visibility = View.VISIBLE
                        } else {
                            binding.layoutDefault.visibility = View.GONE
                        }
                    }
                }
            })
    }


    /**
     * Street data lives in one asset per district, named by the district key; for a key "d1" the
     * path is "town/d1.json", whose keys are street codes and whose values are street names.
     */
    private fun loadStreets(options1: Int, options2: Int, options3: Int): List<KVEntity> {
        val streets = ApiParamUtil.readJsonAsset(this, "town/" + districtList[options1][options2][options3].k + ".json") as JsonObject?
        if (streets != null) {
            binding.layoutStreet.visibility = View.VISIBLE
            // A fresh list drops the previous district's streets before the picker is given the
            // new options.
            streetList = ArrayList()
            var listKeys = ArrayList<String>()
            listKeys.addAll(streets.keySet())
            for (i in 0 until listKeys.size) {
                streetList.add(KVEntity(listKeys[i], streets.get(listKeys[i]).asString))
            }
            streetPicker?.setOptions(streetList)
        } else {
            binding.layoutStreet.visibility = View.GONE
        }
        return streetList
    }


    /**
     * start opens a blank form for a given mode; startEdit also passes every field that initViews
     * reads back under the same keys.
     */
    companion object Launcher {

        fun start(context: Context, from: String) {
            val intent = Intent(context, EditAddressActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }

        fun startEdit(context: Context, from: String, bean: AddressBean) {
            val intent = Intent(context, EditAddressActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("id", bean._id)
            intent.putExtra("name", bean.name)
            intent.putExtra("phone", bean.mobile)
            // Joined with single spaces; findAddressIndices searches this text for each region
            // name.
            intent.putExtra("pca", bean.province + " " + bean.city + " " + bean.district)
            intent.putExtra("street", bean.street)
            intent.putExtra("detail", bean.place)
            intent.putExtra("default", bean.default)
            context.startActivity(intent)
        }

    }
}
