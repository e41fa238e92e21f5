/*
 * Prints receipts and shift or revenue summaries on a Bluetooth printer, using the socket held in
 * BaseApplication. Every public method takes the same route: it needs the shared socket, rejects
 * null data with a toast, connects the socket if needed, and passes the socket's output stream to
 * PrintUtils.setOutputStream. Only then does it send a fixed series of PrintUtils.selectCommand
 * and printText calls. Because the stream is handed over through a static PrintUtils method, each
 * print method rebinds it to the current socket before it writes anything.
 */
package com.calravik.shanhe.util.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.bean.HandoverBean;
import com.calravik.shanhe.bean.RefundOrderBean;
import com.calravik.shanhe.bean.RevenueRecordBean;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Has no state of its own; the connection lives in BaseApplication and the formatting and output
 * live in PrintUtils.
 */
public class BluetoothPrinterUtil {

    private BluetoothPrinterUtil() {

	}
	/**
	 * The single instance. getInstance creates it on the first call and returns the same object
	 * after that.
	 */
	private static BluetoothPrinterUtil bluetoothPrinterUtil;

    public static  BluetoothPrinterUtil getInstance(){
        if (bluetoothPrinterUtil == null) {
            bluetoothPrinterUtil =new BluetoothPrinterUtil();
        }
        return bluetoothPrinterUtil;
    }

    /**
     * Prints a payment or refund receipt for one order, repeated as many times as the stored
     * printer count. The title line, the amount lines and the refund-clerk line depend on the
     * order state.
     */
    public void printOrder(TurnDetailBean orderBean) {
        // The early exit needs all three conditions at once. With the print setting off, only a
        // non-null order in the "支付成功" state is skipped. Other states still print, and a null
        // order falls through to the toasts below.
        if (!Global.getSpGlobalUtil().getPrint()
                && orderBean != null
                && "支付成功".equals(orderBean.getOrderState())) {
            return;
        }
        // The socket is checked before the order, so a missing connection shows "蓝牙未连接" even when
        // the order is also null.
        BluetoothSocket socket = BaseApplication.getInstance().socket;
        if (socket == null) {
            ToastUtil.showToast("蓝牙未连接");
            return;
        }
        if (orderBean == null) {
            ToastUtil.showToast("数据异常") ;
            return;
        }
        // Connects on demand. If connect throws, a toast is shown and nothing is printed.
        if (!socket.isConnected()) {
            try {
                socket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast("蓝牙未连接");
                return;
            }
        }
        // This must come before any selectCommand or printText, so that the output goes to this
        // socket's stream.
        try {
            PrintUtils.setOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each pass prints a complete copy of the receipt. A printer count of 0 prints nothing,
        // but the socket has still been connected and bound above.
        for (int i = 0; i < Global.getSpGlobalUtil().getPrinterCount(); i++) {
            // The title is printed double height and width and centred; NORMAL then restores the
            // regular size for the rest of the receipt.
            PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);
            PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
            PrintUtils.printText(BaseApplication.getAppContext().getString(R.string.print_title)+"\n\n");
            PrintUtils.selectCommand(PrintUtils.NORMAL);
            // Only the "全额退款" (full refund) state prints the refund-slip heading. Every other
            // state, partial refund included, prints the payment-slip heading.
            if ("全额退款".equals(orderBean.getOrderState())) {
                PrintUtils.printText("退款单" + "\n\n");
            } else {
                PrintUtils.printText("收款单" + "\n\n");
            }

            // Left alignment stays in force for all the label and value rows below.
            PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
            PrintUtils.printText("--------------------------------" + "\n");
            // printTwoData takes a label and a value, and the line break is added to the value
            // before the call. The same pattern is used on every two-column row.
            PrintUtils.printText(PrintUtils.printTwoData("订单号: ", orderBean.getOrderNumber() + "\n\n"));
            // The serial-number row is left out when the payment order is null or empty.
            if (!TextUtils.isEmpty(orderBean.getPaymentOrder())) {
                PrintUtils.printText(PrintUtils.printTwoData("流水号: ", orderBean.getPaymentOrder() + "\n\n"));
            }
            PrintUtils.printText(PrintUtils.printTwoData("交易时间: ", orderBean.getTransactionTime() + "\n\n"));
            // A receipt built on the device names its method in orderPayType. Otherwise code 1 prints
            // WeChat, 0 Alipay, 3 UnionPay QuickPass, 7 UnionPay card, 8 UnionPay QR, others nothing.
            PrintUtils.printText(PrintUtils.printTwoData("交易方式: ", (!TextUtils.isEmpty(orderBean.getOrderPayType()) ? orderBean.getOrderPayType()
                    : orderBean.getOneTransactionType() == 1 ? "微信支付"
                    : orderBean.getOneTransactionType() == 0 ? "支付宝支付"
                    : orderBean.getOneTransactionType() == 3 ? "云闪付支付"
                    : orderBean.getOneTransactionType() == 7 ? "银联刷卡支付"
                    : orderBean.getOneTransactionType() == 8 ? "银联二维码支付"
                    : "") + "\n\n"));
            // Picks the amount rows by state. Full refund shows the refund amount. Partial refund
            // shows the transaction amount plus the refundable balance. "消费成功" shows member-wallet
            // spending and the member name. Any other state shows the transaction amount alone.
            if ("全额退款".equals(orderBean.getOrderState())) {
                PrintUtils.printText(PrintUtils.printTwoData("退款金额: ", orderBean.getOrderAmount() + "\n\n"));
            } else if ("部分退款".equals(orderBean.getOrderState())) {
                PrintUtils.printText(PrintUtils.printTwoData("交易金额: ", orderBean.getOrderAmount() + "\n\n"));
                PrintUtils.printText(PrintUtils.printTwoData("可退款余额: ", orderBean.getRefundBalance() + "\n\n"));
            } else if ("消费成功".equals(orderBean.getOrderState())) {
                PrintUtils.printText(PrintUtils.printTwoData("会员钱包消费: ", orderBean.getTotalMoney() + "\n\n"));
                PrintUtils.printText(PrintUtils.printTwoData("会员姓名: ", orderBean.getMemberName() + "\n\n"));
            } else {
                PrintUtils.printText(PrintUtils.printTwoData("交易金额: ", orderBean.getOrderAmount() + "\n\n"));
            }
            // The refund-clerk row appears only when the list is non-empty. Entries are joined
            // with commas and no trailing separator.
            List<String> refundPeople = orderBean.getRefundClerk();
            if (refundPeople != null && refundPeople.size() > 0) {
                StringBuffer s = new StringBuffer();
                for (int j = 0; j < refundPeople.size(); j++) {
                    // A literal "退款人" placeholder entry is replaced by the merchant name. For
                    // example, ["退款人", "clerk2"] prints as "<merchant name>,clerk2".
                    s.append(refundPeople.get(j).equals("退款人") ? orderBean.getMerchantName() : refundPeople.get(j));
                    if (j < refundPeople.size() - 1) {
                        s.append(",");
                    }
                }
                PrintUtils.printText(PrintUtils.printTwoData("退款人: ", s + "\n\n"));
            }
            // An empty or null cashier or store name prints as "-" so that the row is never blank.
            PrintUtils.printText(PrintUtils.printTwoData("收银员: ", (TextUtils.isEmpty(orderBean.getUserName()) ? "-" : orderBean.getUserName()) + "\n\n"));
            PrintUtils.printText(PrintUtils.printTwoData("收银门店: ", (TextUtils.isEmpty(orderBean.getStoreName()) ? "-" : orderBean.getStoreName()) + "\n\n"));
            PrintUtils.printText("--------------------------------" + "\n\n");
            // The signature prompt is followed by five line feeds, which push the printed text
            // past the printer's exit.
            PrintUtils.printText("签名：");
            PrintUtils.printText("\n\n\n\n\n");
        }
    }

    /**
     * Prints one refund slip for each entry in the list. Unlike printOrder, it ignores the printer
     * count, so each refund prints exactly once.
     */
    public void printRefundOrder(List<RefundOrderBean> bean) {
        // With the print setting off, this returns silently and shows no toast, before the socket
        // is even looked at.
        if (!Global.getSpGlobalUtil().getPrint()) {
            return;
        }
        BluetoothSocket socket = BaseApplication.getInstance().socket;
        if (socket == null) {
            ToastUtil.showToast("蓝牙未连接");
            return;
        }
        // Only a null list is rejected. An empty list passes, connects the socket, and prints
        // nothing.
        if (bean == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!socket.isConnected()) {
            try {
                socket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast("蓝牙未连接");
                return;
            }
        }
        try {
            PrintUtils.setOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each entry gets its own title, heading, field block and signature area.
        for (int i = 0; i < bean.size(); i++) {
            RefundOrderBean refundOrderBean = bean.get(i);
            PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);
            PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
            PrintUtils.printText(BaseApplication.getAppContext().getString(R.string.print_title)+"\n\n");
            PrintUtils.selectCommand(PrintUtils.NORMAL);
            PrintUtils.printText("退款单" + "\n\n");
            PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
            PrintUtils.printText("--------------------------------" + "\n");
            PrintUtils.printText(PrintUtils.printTwoData("订单号: ", refundOrderBean.getBatch() + "\n\n"));
            PrintUtils.printText(PrintUtils.printTwoData("退款单号: ", refundOrderBean.getRefundBatch() + "\n\n"));
            PrintUtils.printText(PrintUtils.printTwoData("退款门店: ", (TextUtils.isEmpty(refundOrderBean.getStoreName()) ? "-" : refundOrderBean.getStoreName()) + "\n\n"));
            PrintUtils.printText(PrintUtils.printTwoData("退款人: ", (TextUtils.isEmpty(refundOrderBean.getUserName()) ? "-" : refundOrderBean.getUserName()) + "\n\n"));
            PrintUtils.printText(PrintUtils.printTwoData("退款时间: ", refundOrderBean.getRefundTime() + "\n\n"));
            // Uses the same code-to-name mapping as printOrder, but there is no device-supplied
            // pay-type name to prefer, so an unknown code prints an empty value.
            PrintUtils.printText(PrintUtils.printTwoData("退款方式: ", (refundOrderBean.getOneTransactionType() == 1 ? "微信支付"
                    : refundOrderBean.getOneTransactionType() == 0 ? "支付宝支付"
                    : refundOrderBean.getOneTransactionType() == 3 ? "云闪付支付"
                    : refundOrderBean.getOneTransactionType() == 7 ? "银联刷卡支付"
                    : refundOrderBean.getOneTransactionType() == 8 ? "银联二维码支付"
                    : "") + "\n\n"));
            PrintUtils.printText(PrintUtils.printTwoData("退款金额: ", refundOrderBean.getRefundAmount() + "\n\n"));
            PrintUtils.printText("--------------------------------" + "\n\n");
            PrintUtils.printText("签名：");
            PrintUtils.printText("\n\n\n\n\n");
        }
    }


    /*
        交接班
     */
    public void printHandover(String shopName, HandoverBean handoverBean) {
        // Prints a shift-handover report. Unlike the receipt methods, it skips the print-setting
        // check, so it runs whenever a socket exists.
        BluetoothSocket socket = BaseApplication.getInstance().socket;
        if (socket == null) {
            ToastUtil.showToast("蓝牙未连接");
            return;
        }
        if (handoverBean == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!socket.isConnected()) {
            try {
                socket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast("蓝牙未连接");
                return;
            }
        }
        try {
            PrintUtils.setOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        // The heading is fixed text rather than the app's print_title string.
        PrintUtils.printText("交接班" + "\n\n");
        PrintUtils.selectCommand(PrintUtils.NORMAL);

        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.printText("--------------------------------" + "\n");
        // These rows use plain concatenation instead of printTwoData, so values follow their
        // labels directly, without column alignment.
        PrintUtils.printText("开始时间：" + handoverBean.getStartTime() + "\n");
        PrintUtils.printText("结束时间：" + handoverBean.getEndTime() + "\n");
        // shopName is supplied by the caller; everything else in the report comes from
        // handoverBean.
        PrintUtils.printText("店铺名称：" + shopName + "\n");
        PrintUtils.printText("店员姓名：" + handoverBean.getOperatorName() + "\n");
        PrintUtils.printText("交易总金额：" + handoverBean.getAllMoney() + "\n");
        PrintUtils.printText("交易总笔数：" + handoverBean.getAllCount() + "\n");
        PrintUtils.printText("--------------------------------" + "\n");
        // The three columns here are label, count, amount. The line break is appended to the last
        // column inside the call.
        PrintUtils.printText(PrintUtils.printThreeData("收款统计", "笔数", "金额" + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("微信收款", handoverBean.getWxCount() + "", handoverBean.getWxMoney() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("支付宝收款", handoverBean.getAliCount() + "", handoverBean.getAliMoney() + "\n"));
        // Base totals cover WeChat and Alipay only. BigDecimal keeps the money sums exact instead
        // of using floating-point addition.
        BigDecimal collectCountNumber = new BigDecimal(handoverBean.getWxCount()).add(new BigDecimal(handoverBean.getAliCount()));
        BigDecimal collectTotalMoney = new BigDecimal(handoverBean.getWxMoney()).add(new BigDecimal(handoverBean.getAliMoney()));
        // Member rows and member-inclusive totals appear only when the stored member tag is
        // exactly "0". Any other value, null included, leaves them out.
        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            PrintUtils.printText(PrintUtils.printThreeData("会员收款", handoverBean.getMemConsumCount() + "", handoverBean.getMemConsumMoney() + "\n"));
            // The totals are recomputed from all three channels rather than added onto the base
            // values, so the member figures are counted once.
            collectCountNumber = new BigDecimal(handoverBean.getWxCount()).add(new BigDecimal(handoverBean.getAliCount())).add(new BigDecimal(handoverBean.getMemConsumCount()));
            collectTotalMoney = new BigDecimal(handoverBean.getWxMoney()).add(new BigDecimal(handoverBean.getAliMoney())).add(new BigDecimal(handoverBean.getMemConsumMoney()));
        }
        // setScale without a rounding mode only pads or keeps digits, and throws
        // ArithmeticException if digits would be lost. For example, a money sum of 15.7 prints as
        // 15.70 and a count sum of 5 prints as 5.
        PrintUtils.printText(PrintUtils.printThreeData("收款合计", collectCountNumber.setScale(0).toString(), collectTotalMoney.setScale(2).toString() + "\n"));
        PrintUtils.printText("--------------------------------" + "\n");
        PrintUtils.printText(PrintUtils.printThreeData("退款统计", "笔数", "金额" + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("微信退款", handoverBean.getWxRefundCount() + "", handoverBean.getWxRefundMoney() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("支付宝退款", handoverBean.getAliRefundCount() + "", handoverBean.getAliRefundMoney() + "\n"));
        // Refund totals follow the same pattern as the collection totals: WeChat plus Alipay
        // first, then recomputed with the member column when the member tag is "0".
        BigDecimal refundCountNumber = new BigDecimal(handoverBean.getWxRefundCount()).add(new BigDecimal(handoverBean.getAliRefundCount()));
        BigDecimal refundTotalMoney = new BigDecimal(handoverBean.getWxRefundMoney()).add(new BigDecimal(handoverBean.getAliRefundMoney()));
        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            PrintUtils.printText(PrintUtils.printThreeData("会员退款", handoverBean.getMemRefundCount() + "", handoverBean.getMemRefundMoney() + "\n"));
            refundCountNumber = new BigDecimal(handoverBean.getWxRefundCount()).add(new BigDecimal(handoverBean.getAliRefundCount())).add(new BigDecimal(handoverBean.getMemRefundCount()));
            refundTotalMoney = new BigDecimal(handoverBean.getWxRefundMoney()).add(new BigDecimal(handoverBean.getAliRefundMoney())).add(new BigDecimal(handoverBean.getMemRefundMoney()));
        }
        // Prints the refund totals with the same scales as the collection totals: whole counts and
        // two-decimal money.
        PrintUtils.printText(PrintUtils.printThreeData("退款合计", refundCountNumber.setScale(0).toString(), refundTotalMoney.setScale(2).toString() + "\n"));
        PrintUtils.printText("--------------------------------" + "\n");
        // The recharge section as a whole, its divider included, exists only for the member tag
        // "0". It sums the WeChat, Alipay and cash recharge channels.
        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            PrintUtils.printText(PrintUtils.printThreeData("充值统计", "笔数", "金额" + "\n"));
            PrintUtils.printText(PrintUtils.printThreeData("微信充值", handoverBean.getMemWxRechargeCount() + "", handoverBean.getMemWxRechargeMoney() + "\n"));
            PrintUtils.printText(PrintUtils.printThreeData("支付宝充值", handoverBean.getMemAliRechargeCount() + "", handoverBean.getMemAliRechargeMoney() + "\n"));
            PrintUtils.printText(PrintUtils.printThreeData("现金充值", handoverBean.getMemCashRechargeCount() + "", handoverBean.getMemCashRechargeMoney() + "\n"));
            BigDecimal rechargeCountNumber = new BigDecimal(handoverBean.getMemWxRechargeCount()).add(new BigDecimal(handoverBean.getMemAliRechargeCount())).add(new BigDecimal(handoverBean.getMemCashRechargeCount()));
            BigDecimal rechargeTotalMoney = new BigDecimal(handoverBean.getMemWxRechargeMoney()).add(new BigDecimal(handoverBean.getMemAliRechargeMoney())).add(new BigDecimal(handoverBean.getMemCashRechargeMoney()));
            PrintUtils.printText(PrintUtils.printThreeData("充值合计", rechargeCountNumber.setScale(0).toString() + "", rechargeTotalMoney.setScale(2).toString() + "\n"));
            PrintUtils.printText("--------------------------------" + "\n");
        }
        // The handover report ends with the same signature prompt and paper feed as the receipts.
        PrintUtils.printText("签名：");
        PrintUtils.printText("\n\n\n\n\n");
    }
    /*
        营收汇总
     */
    public void printSaleRecord(Map map, RevenueRecordBean saleRecordBean) {
        // Prints a revenue summary. Header values come from the untyped map and all figures come
        // from saleRecordBean. As with the handover report, there is no print-setting check.
        BluetoothSocket socket = BaseApplication.getInstance().socket;
        if (socket == null) {
            ToastUtil.showToast("蓝牙未连接");
            return;
        }
        // Only the bean is null-checked; the map is used without a check.
        if (saleRecordBean == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!socket.isConnected()) {
            try {
                socket.connect();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast("蓝牙未连接");
                return;
            }
        }
        try {
            PrintUtils.setOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("营收汇总" + "\n");
        PrintUtils.selectCommand(PrintUtils.NORMAL);
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.printText("--------------------------------" + "\n");
        // Reads the keys "startTime", "endTime", "shopName" and "clerkName". A key that is absent
        // yields null, which string concatenation prints as the text "null".
        PrintUtils.printText("开始时间：" + map.get("startTime") + "\n");
        PrintUtils.printText("结束时间：" + map.get("endTime") + "\n");
        PrintUtils.printText("店铺名称：" + map.get("shopName") + "\n");
        PrintUtils.printText("店员姓名：" + map.get("clerkName") + "\n");
        PrintUtils.printText("--------------------------------" + "\n");
        // The first block lists totals as label and value lines for order, discount, refund and
        // profit-share amounts and counts.
        PrintUtils.printText("订单金额：" + saleRecordBean.getOrderAmount() + "\n");
        PrintUtils.printText("订单笔数：" + saleRecordBean.getOrderQuantity() + "\n");
        PrintUtils.printText("优惠金额：" + saleRecordBean.getDiscountAmount() + "\n");
        PrintUtils.printText("优惠笔数：" + saleRecordBean.getDiscountQuantity() + "\n");
        PrintUtils.printText("退款金额：" + saleRecordBean.getRefundAmount() + "\n");
        PrintUtils.printText("退款笔数：" + saleRecordBean.getRefundQuantity() + "\n");
        PrintUtils.printText("分账金额：" + saleRecordBean.getProfitShareAmount() + "\n");
        PrintUtils.printText("分账笔数：" + saleRecordBean.getProfitShareQuantity() + "\n");
        PrintUtils.printText("--------------------------------" + "\n");
        // The second block holds the derived figures: average order, received amount and count,
        // fee, and settlement amount.
        PrintUtils.printText("订单均价：" + saleRecordBean.getOrderAvgAmount() + "\n");
        PrintUtils.printText("实收金额：" + saleRecordBean.getReceiptsAmount() + "\n");
        PrintUtils.printText("实收笔数：" + saleRecordBean.getReceiptsQuantity() + "\n");
        PrintUtils.printText("手 续 费：" + saleRecordBean.getOrderFeeAmount() + "\n");
        PrintUtils.printText("结算金额：" + saleRecordBean.getSettlementAmount() + "\n");
        PrintUtils.printText("--------------------------------" + "\n");
        // Each detail section switches to centred text for its heading, then back to left
        // alignment for the table.
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("订单明细" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        // In this report the columns run name, amount, count, the reverse of the handover report.
        // Here the line break is added after printThreeData returns, while the data rows add it to
        // the count argument.
        PrintUtils.printText(PrintUtils.printThreeData("名称", "金额", "笔数") + "\n");
        // Amounts go straight into printThreeData, while counts are concatenated with the line
        // break.
        PrintUtils.printText(PrintUtils.printThreeData("微信", saleRecordBean.getWechatAmount(), saleRecordBean.getWechatQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("支付宝", saleRecordBean.getAliAmount(), saleRecordBean.getAliQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("云闪付", saleRecordBean.getUnionAmount(), saleRecordBean.getUnionQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("银联刷卡", saleRecordBean.getPosAmount(), saleRecordBean.getPosQuantity() + "\n"));
        PrintUtils.printText("--------------------------------" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("退款明细" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.printText(PrintUtils.printThreeData("名称", "金额", "笔数") + "\n");
        PrintUtils.printText(PrintUtils.printThreeData("微信", saleRecordBean.getWechatRefundAmount(), saleRecordBean.getWechatRefundQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("支付宝", saleRecordBean.getAliRefundAmount(), saleRecordBean.getAliRefundQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("云闪付", saleRecordBean.getUnionRefundAmount(), saleRecordBean.getUnionRefundQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("银联刷卡", saleRecordBean.getPosRefundAmount(), saleRecordBean.getPosRefundQuantity() + "\n"));
        PrintUtils.printText("--------------------------------" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("分账明细" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.printText(PrintUtils.printThreeData("名称", "金额", "笔数") + "\n");
        PrintUtils.printText(PrintUtils.printThreeData("微信", saleRecordBean.getWechatProfitShareAmount(), saleRecordBean.getWechatProfitShareQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("支付宝", saleRecordBean.getAliProfitShareAmount(), saleRecordBean.getAliProfitShareQuantity() + "\n"));
        // In the profit-share table, the QuickPass and card rows print fixed zero values instead
        // of reading fields from the bean.
        PrintUtils.printText(PrintUtils.printThreeData("云闪付", "0.00", "0" + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("银联刷卡", "0.00", "0" + "\n"));
        PrintUtils.printText("--------------------------------" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("实收明细" + "\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.printText(PrintUtils.printThreeData("名称", "金额", "笔数") + "\n");
        // The received-amount table reads a separate set of per-channel fields, covering all four
        // payment channels.
        PrintUtils.printText(PrintUtils.printThreeData("微信", saleRecordBean.getWechatReceiptsAmount(), saleRecordBean.getWechatReceiptsQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("支付宝", saleRecordBean.getAliReceiptsAmount(), saleRecordBean.getAliReceiptsQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("云闪付", saleRecordBean.getUnionReceiptsAmount(), saleRecordBean.getUnionReceiptsQuantity() + "\n"));
        PrintUtils.printText(PrintUtils.printThreeData("银联刷卡", saleRecordBean.getPosReceiptsAmount(), saleRecordBean.getPosReceiptsQuantity() + "\n"));
        PrintUtils.printText("--------------------------------" + "\n");
        // The summary ends with the same signature prompt and paper feed as the other printouts.
        PrintUtils.printText("签名：");
        PrintUtils.printText("\n\n\n\n\n");
    }

}
