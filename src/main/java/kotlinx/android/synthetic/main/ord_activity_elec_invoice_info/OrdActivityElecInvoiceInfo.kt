/*
 * The view accessors that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler plugin
 * that current Kotlin no longer has) generated for layout ord_activity_elec_invoice_info: one
 * property a view id, looked up in the activity's content.
 */
package kotlinx.android.synthetic.main.ord_activity_elec_invoice_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.eldaza.charge.mode.order.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.invoiceTitleET: EditText get() = findViewById(R.id.invoiceTitleET)
val Activity.taxpayerNumberET: EditText get() = findViewById(R.id.taxpayerNumberET)
val Activity.addressET: EditText get() = findViewById(R.id.addressET)
val Activity.phoneET: EditText get() = findViewById(R.id.phoneET)
val Activity.bankET: EditText get() = findViewById(R.id.bankET)
val Activity.accountET: EditText get() = findViewById(R.id.accountET)
val Activity.instructET: EditText get() = findViewById(R.id.instructET)
val Activity.emailET: EditText get() = findViewById(R.id.emailET)
val Activity.invoiceTypeRG: RadioGroup get() = findViewById(R.id.invoiceTypeRG)
val Activity.moneyTV: TextView get() = findViewById(R.id.moneyTV)
val Activity.commitTV: TextView get() = findViewById(R.id.commitTV)
val Activity.invoiceDetailsTV: TextView get() = findViewById(R.id.invoiceDetailsTV)
val Activity.invoiceTypeTV: TextView get() = findViewById(R.id.invoiceTypeTV)
val Activity.addressTV: TextView get() = findViewById(R.id.addressTV)
val Activity.phoneTV: TextView get() = findViewById(R.id.phoneTV)
val Activity.bankTV: TextView get() = findViewById(R.id.bankTV)
val Activity.accountTV: TextView get() = findViewById(R.id.accountTV)
val Activity.instructTV: TextView get() = findViewById(R.id.instructTV)
val Activity.receiveTV: TextView get() = findViewById(R.id.receiveTV)
val Activity.infoParentLL: LinearLayout get() = findViewById(R.id.infoParentLL)
val Activity.invoiceTitleLL: LinearLayout get() = findViewById(R.id.invoiceTitleLL)
val Activity.taxNumberLL: LinearLayout get() = findViewById(R.id.taxNumberLL)
val Activity.moneyLL: LinearLayout get() = findViewById(R.id.moneyLL)
val Activity.emailLL: LinearLayout get() = findViewById(R.id.emailLL)
val Activity.invoiceDetailsLL: LinearLayout get() = findViewById(R.id.invoiceDetailsLL)
val Activity.taxPayerNumberLL: LinearLayout get() = findViewById(R.id.taxPayerNumberLL)
val Activity.taxPayerNumberV: View get() = findViewById(R.id.taxPayerNumberV)
