// The API server stand-in's equipment calls (see ApiServer.kt): deposits and their acceptance,
// repairs, replacements and the deposits' payment audits. Only the caller's own equipment is seen.
package stubserver

/**
 * Registers the equipment routes; each handler reads its parameters through the Call, looks up or
 * changes deposits, repairs and replacements in the caller's Store, and returns the response
 * value. A deposit moves through the numeric equStatus codes. Accepting it turns delivered into in
 * use. A repair request sets repairing and finishing the repair sets in use again. A replacement
 * request sets replacing and recording the replacement sets in use again. Repair and replacement
 * requests go through usable, which needs an accepted deposit whose audit passed and which is
 * neither under repair nor being replaced. Payment audits are read straight from the accepted
 * deposits.
 */
object EquApi {
    private const val DELIVERED = 1
    private const val IN_USE = 2
    private const val REPAIRING = 3
    private const val REPLACING = 4

    fun register(r: Routes) {
        r.get("/business/equ/deposit/list") { c ->
            val type = c.int("equType")
            val accept = c.int("isAccept")
            val list = c.store.deposits.filter { it.managerId == c.user.id }
                .filter { (type == null || it.equType == type) && (accept == null || it.isAccept == accept) }
                .sortedByDescending { if (it.isAccept == 1) it.equAcceptTime else it.equDeliveryTime }
            c.page(list) { deposit(c.store, it) }
        }
        r.get("/business/equ/deposit/detail") { c -> deposit(c.store, c.store.deposit(c.user, c.id())) }
        // Accepting sends the payment receipt to audit; a refused audit may be sent again the same way.
        r.post("/business/equ/deposit/accept") { c ->
            val d = c.store.deposit(c.user, c.id())
            if (d.isAccept == 1 && d.auditStatus != 2) throw ApiError(31, "该设备已验收，请勿重复提交")
            val time = c.time("equAcceptTime") ?: throw ApiError(1001, "请选择验收时间")
            val acceptImg = c.images("acceptImg", "请上传验收图片")
            val payBillsImg = c.images("payBillsImg", "请上传缴费凭证")
            d.isAccept = 1
            if (d.equStatus == DELIVERED) d.equStatus = IN_USE
            d.equAcceptTime = time
            d.acceptRemark = c.str("acceptRemark")?.trim().orEmpty()
            d.acceptImg = acceptImg
            d.payBillsImg = payBillsImg
            d.auditStatus = 0
            d.reviewer = ""
            d.auditTime = 0L
            d.auditDescribe = ""
            d.refuseReason = -1
            "提交成功"
        }

        r.get("/business/equ/maintenance/list") { c ->
            val status = c.int("maintainStatus")
            val list = repairsOf(c).filter { status == null || it.maintainStatus == status }
                .sortedByDescending { if (it.maintainStatus == 1) it.realMaintainTime else it.maintainApplyTime }
            c.page(list) { repair(c.store, it) }
        }
        r.get("/business/equ/maintenance/detail") { c ->
            val id = c.id()
            repair(c.store, repairsOf(c).firstOrNull { it.id == id } ?: throw ApiError(3001, "维保记录不存在"))
        }
        r.post("/business/equ/maintenance/add") { c ->
            val d = c.store.deposit(c.user, c.id("equId"))
            usable(d, "报修")
            val reason = c.text("maintainReason", "报修原因")
            val time = c.time("maintainApplyTime") ?: throw ApiError(1001, "请选择报修时间")
            val images = c.images("maintainImg", "请上传设备图片")
            c.store.repairs += Store.Repair(c.store.newId(), d.id, images, reason, time, 0, 0L, emptyList())
            d.equStatus = REPAIRING
            null
        }
        r.post("/business/equ/maintenance/submitOrUpdateStatus") { c ->
            val id = c.id()
            val rp = repairsOf(c).firstOrNull { it.id == id } ?: throw ApiError(3001, "维保记录不存在")
            if (rp.maintainStatus == 1) throw ApiError(31, "该设备已维保，请勿重复提交")
            val time = c.time("realMaintainTime") ?: throw ApiError(1001, "请选择维保时间")
            val images = c.images("hasMaintainImgs", "请上传维保图片")
            rp.maintainStatus = 1
            rp.realMaintainTime = time
            rp.hasMaintainImgs = images
            c.store.deposits.first { it.id == rp.depositId }.equStatus = IN_USE
            null
        }

        r.get("/api/v1/equipmentReplacement/getEquReplaceRecord") { c ->
            val status = c.int("replaceStatus")
            val list = replacesOf(c).filter { status == null || it.replaceStatus == status }
                .sortedByDescending { if (it.replaceStatus == 1) it.replaceTime else it.createTime }
            c.page(list) { replace(c.store, it) }
        }
        r.get("/api/v1/equipmentReplacement/queryReplaceDetails") { c ->
            val id = c.id()
            replace(c.store, replacesOf(c).firstOrNull { it.id == id } ?: throw ApiError(3001, "更换记录不存在"))
        }
        r.post("/api/v1/equipmentReplacement/addEquReplaceRecord") { c ->
            val d = c.store.deposit(c.user, c.id("equId"))
            usable(d, "申请更换")
            val reason = c.text("replaceReasons", "更换原因")
            val time = c.time("replaceApplyTime") ?: throw ApiError(1001, "请选择申请时间")
            val images = c.images("applyReplaceImg", "请上传设备图片")
            c.store.replaces += Store.Replace(
                c.store.newId(), d.id, d.equName, d.equCode, "", "", reason, images, emptyList(), 0, time, 0L, time
            )
            d.equStatus = REPLACING
            null
        }
        // Recording the replacement puts the new equipment's name and code on the deposit.
        r.post("/api/v1/equipmentReplacement/updateStatus") { c ->
            val id = c.id()
            val rp = replacesOf(c).firstOrNull { it.id == id } ?: throw ApiError(3001, "更换记录不存在")
            if (rp.replaceStatus == 1) throw ApiError(31, "该设备已更换，请勿重复提交")
            val code = c.text("newEquCode", "新设备编号")
            val name = c.text("newEquName", "新设备品牌")
            val time = c.time("replaceTime") ?: throw ApiError(1001, "请选择更换时间")
            val images = c.images("changedEquipmentImg", "请上传更换后设备图片")
            rp.replaceStatus = 1
            rp.newEquCode = code
            rp.newEquName = name
            rp.replaceTime = time
            rp.changedEquipmentImg = images
            c.store.deposits.first { it.id == rp.depositId }.apply {
                equCode = code
                equName = name
                equStatus = IN_USE
            }
            null
        }

        // A payment audit is an accepted deposit's audit; its id is the deposit's id.
        r.get("/api/v1/equPayCostAudit/list") { c ->
            val status = c.int("auditStatus")
            val list = c.store.deposits.filter { it.managerId == c.user.id && it.isAccept == 1 }
                .filter { status == null || it.auditStatus == status }
                .sortedByDescending { maxOf(it.auditTime, it.equAcceptTime) }
            c.page(list) { audit(c.store, it) }
        }
        r.get("/api/v1/equPayCostAudit/queryDetails") { c ->
            val d = c.store.deposit(c.user, c.id())
            if (d.isAccept != 1) throw ApiError(3001, "审核记录不存在")
            audit(c.store, d)
        }
    }

    private fun usable(d: Store.Deposit, what: String) {
        if (d.isAccept != 1 || d.auditStatus != 1) throw ApiError(1001, "设备未验收或审核未通过，无法$what")
        if (d.equStatus == REPAIRING) throw ApiError(31, "设备正在维保中，无法$what")
        if (d.equStatus == REPLACING) throw ApiError(31, "设备正在更换中，无法$what")
    }

    private fun repairsOf(c: Call): List<Store.Repair> {
        val mine = c.store.deposits.filter { it.managerId == c.user.id }.map { it.id }.toSet()
        return c.store.repairs.filter { it.depositId in mine }
    }

    private fun replacesOf(c: Call): List<Store.Replace> {
        val mine = c.store.deposits.filter { it.managerId == c.user.id }.map { it.id }.toSet()
        return c.store.replaces.filter { it.depositId in mine }
    }

    private fun device(d: Store.Deposit, id: Long, name: String = d.equName, code: String = d.equCode) =
        linkedMapOf<String, Any>("id" to id, "equType" to d.equType, "equName" to name, "equCode" to code)

    private fun deposit(s: Store, d: Store.Deposit) = device(d, d.id) + linkedMapOf(
        "equConsignor" to d.equConsignor, "logisticsCompany" to d.logisticsCompany, "equDeliveryTime" to d.equDeliveryTime,
        "logisticsDeliveryImg" to d.logisticsDeliveryImg.map { s.abs(it) }, "logisticsBillsImg" to d.logisticsBillsImg.map { s.abs(it) },
        "equStatus" to d.equStatus, "payBillsImg" to d.payBillsImg.map { s.abs(it) }, "isAccept" to d.isAccept,
        "equAcceptTime" to d.equAcceptTime, "acceptRemark" to d.acceptRemark, "acceptImg" to d.acceptImg.map { s.abs(it) },
        "isPayDeposit" to d.isPayDeposit, "equDeposit" to d.equDeposit, "auditStatus" to d.auditStatus
    )

    private fun repair(s: Store, r: Store.Repair): Map<String, Any> {
        val d = s.deposits.first { it.id == r.depositId }
        return device(d, r.id) + linkedMapOf(
            "equId" to d.id, "maintainImg" to r.maintainImg.map { s.abs(it) }, "maintainStatus" to r.maintainStatus,
            "maintainReason" to r.maintainReason, "maintainApplyTime" to r.maintainApplyTime,
            "realMaintainTime" to r.realMaintainTime, "hasMaintainImgs" to r.hasMaintainImgs.map { s.abs(it) }
        )
    }

    private fun replace(s: Store, r: Store.Replace): Map<String, Any> {
        val d = s.deposits.first { it.id == r.depositId }
        val m = s.manager(d.managerId)!!
        val name = if (r.replaceStatus == 1) r.newEquName else r.oldEquName
        val code = if (r.replaceStatus == 1) r.newEquCode else r.oldEquCode
        return device(d, r.id, name, code) + linkedMapOf(
            "equId" to d.id, "equConsignor" to d.equConsignor, "logisticsCompany" to d.logisticsCompany,
            "equDeliveryTime" to d.equDeliveryTime,
            "oldEquName" to r.oldEquName, "oldEquCode" to r.oldEquCode, "newEquName" to r.newEquName, "newEquCode" to r.newEquCode,
            "replaceTime" to r.replaceTime, "replaceReasons" to r.replaceReasons, "replaceApplyTime" to r.replaceApplyTime,
            "applyReplaceImg" to r.applyReplaceImg.map { s.abs(it) }, "changedEquipmentImg" to r.changedEquipmentImg.map { s.abs(it) },
            "siteName" to m.siteName, "webMasterName" to m.realName, "webMasterMobile" to m.phone,
            "marketingManagerName" to m.marketingManagerName, "marketingManagerMobile" to m.marketingManagerMobile,
            "siteCode" to m.siteCode, "replaceStatus" to r.replaceStatus, "createTime" to r.createTime
        )
    }

    private fun audit(s: Store, d: Store.Deposit): Map<String, Any> {
        val m = s.manager(d.managerId)!!
        return device(d, d.id) + linkedMapOf(
            "auditStatus" to d.auditStatus, "equConsignor" to d.equConsignor, "equDeposit" to d.equDeposit,
            "equAcceptTime" to d.equAcceptTime, "reviewer" to d.reviewer, "auditTime" to d.auditTime,
            "siteName" to m.siteName, "webMasterName" to m.realName, "webMasterMobile" to m.phone,
            "auditDescribe" to d.auditDescribe, "refuseReason" to d.refuseReason, "equId" to d.id, "siteCode" to m.siteCode,
            "payBillsImg" to d.payBillsImg.map { s.abs(it) }
        )
    }
}
