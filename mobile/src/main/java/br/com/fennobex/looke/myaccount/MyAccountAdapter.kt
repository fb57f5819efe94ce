/*
 * Shows subscription records in a RecyclerView, one cell per record, with the cell's rows and
 * status text chosen by the record's status. addAll replaces the backing list and asks for a full
 * rebind, and onBindViewHolder hands each record to its holder's bind, which picks one helper per
 * status. Active records show a payment date and a cancellation text with two tappable spans, one
 * opening a web page and one opening the contact screen. Every other status hides those rows.
 * Holders are recycled, so each status path sets visibility itself rather than relying on the
 * cell's previous state.
 */
package br.com.fennobex.looke.myaccount

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.fennobex.base.DateUtils
import br.com.fennobex.framework.video.login.SubscriptionInfo
import br.com.fennobex.looke.R
import br.com.fennobex.looke.databinding.CellSubscriptionInfoBinding
import br.com.fennobex.looke.ui.ContactUsActivity

class MyAccountAdapter : RecyclerView.Adapter<MyAccountAdapter.MyAccountViewHolder>() {

    /**
     * Only addAll changes this list; getItemCount and onBindViewHolder read it by position.
     */
    private val dataSet = mutableListOf<SubscriptionInfo>()

    inner class MyAccountViewHolder(val binding: CellSubscriptionInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        // Created once per holder and reused on every bind of an active record; a tap sends a view
        // intent, so whichever app handles web links opens the page.
        private var lookeSiteClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.videosite.example")
                )
                itemView.context.startActivity(intent)
            }

            // Keeps the default link styling from the superclass, such as the underline, and
            // overrides only the text color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val localE24color: Int = itemView.context.resources.getColor(R.color.blue)
                ds.color = localE24color
            }
        }

        // Styled the same as the web-page span; only the click action differs.
        private var contactClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Broadcast "finish" to listening screens before opening the contact screen
                val intent = Intent(
                    "finish"
                )
                itemView.context.sendBroadcast(intent)

                itemView.context.startActivity(Intent(itemView.context, ContactUsActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val localE24color: Int = itemView.context.resources.getColor(R.color.blue)
                ds.color = localE24color
            }
        }

        // The plan names are set for every status; the status branch then decides which rows are
        // visible and what the status text says.
        fun bind(info: SubscriptionInfo) {
            binding.planNameTextView.text = info.planName
            binding.subPlanNameTextView.text = info.subPlanName
            when (info.status) {
                SubscriptionInfo.Status.Active -> {
                    val formattedDate = DateUtils().parseDateToString(info.nextPaymentDate, "dd/MM/yyyy")
                    activeSignature(formattedDate)
                }
                SubscriptionInfo.Status.Pending -> {
                    pendingSignature()
                }

                SubscriptionInfo.Status.CancelledByUser -> {
                    cancelledUserSignature()
                }
                SubscriptionInfo.Status.CancelledByPayment -> {
                    cancelledPaymentSignature()
                }
                SubscriptionInfo.Status.None -> {
                    pendingSignature()
                    // Both calls set the same view, so the later one wins and the status reads
                    // "inactive" after first being set to pending.
                    inactiveSignature()
                }
                else -> {
                    inactiveSignature()
                }
            }
        }

        private fun activeSignature(subsNextPaymentDate: String) {
            // Visibility must be restored here because a recycled cell may last have shown a
            // non-active record, which hid the payment and cancellation rows.
            showEverything()
            howToCancelSpannableTxt()
            binding.resultStatusTxt.setText(R.string.active)
            binding.datePaymentTxt.text = subsNextPaymentDate
        }

        private fun showEverything() {
            binding.signatureStatusTxt.visibility = View.VISIBLE
            binding.resultStatusTxt.visibility = View.VISIBLE
            binding.nextPaymentTxt.visibility = View.VISIBLE
            binding.datePaymentTxt.visibility = View.VISIBLE
            binding.cancelSignatureTxt.visibility = View.VISIBLE
            binding.planNameTextView.visibility = View.VISIBLE
        }

        // Builds a new SpannableString on each call, so spans from earlier binds never pile up on
        // the view's text.
        private fun howToCancelSpannableTxt() {
            val cancelSignatureStr = itemView.context.getString(R.string.cancel_signature)

            val cancelSignatureSpannableTxt = SpannableString(cancelSignatureStr)

            // The start and end offsets come from integer resources and must fall inside the
            // cancel_signature string for the current locale, or setSpan throws;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            cancelSignatureSpannableTxt.setSpan(
                lookeSiteClickSpan,
                itemView.context.resources.getInteger(R.integer.lookeSiteClickSpan_start),
                itemView.context.resources.getInteger(R.integer.lookeSiteClickSpan_end),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            cancelSignatureSpannableTxt.setSpan(
                contactClickSpan,
                itemView.context.resources.getInteger(R.integer.contactClickSpan_start),
                itemView.context.resources.getInteger(R.integer.contactClickSpan_end),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.cancelSignatureTxt.text = cancelSignatureSpannableTxt
            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans, so
            // neither onClick would run.
            binding.cancelSignatureTxt.movementMethod = LinkMovementMethod.getInstance()
        }

        // Does not touch planNameTextView, so only the active path ever sets its visibility.
        private fun showSignatureStatus() {
            binding.signatureStatusTxt.visibility = View.VISIBLE
            binding.resultStatusTxt.visibility = View.VISIBLE
            binding.nextPaymentTxt.visibility = View.GONE
            binding.datePaymentTxt.visibility = View.GONE
            binding.cancelSignatureTxt.visibility = View.GONE
        }

        private fun pendingSignature() {
            showSignatureStatus()
            binding.resultStatusTxt.setText(R.string.pending)
        }

        private fun cancelledUserSignature() {
            showSignatureStatus()
            binding.resultStatusTxt.setText(R.string.cancelled)
        }

        private fun cancelledPaymentSignature() {
            showSignatureStatus()
            binding.resultStatusTxt.setText(R.string.cancelled)
        }

        private fun inactiveSignature() {
            showSignatureStatus()
            binding.resultStatusTxt.setText(R.string.inactive)
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CellSubscriptionInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.cell_subscription_info, parent, false)
        return MyAccountViewHolder(binding)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: MyAccountViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    /**
     * Clears before adding, so the list is replaced rather than appended to; an empty argument
     * leaves no items, and notifyDataSetChanged rebinds every visible cell.
     */
    fun addAll(subscriptionInfoList: List<SubscriptionInfo>) {
        dataSet.clear()
        dataSet.addAll(subscriptionInfoList)
        notifyDataSetChanged()
    }
}
