/*
 * Holds the hint, text, error message and numeric or alphabetic input type of a card input row,
 * whose getHeight returns a layout resource id rather than a height.
 */
package app.business.items

import app.ui.sections.Measurable
import com.brinobex.businessapp.R

data class CardInputItem(
    @JvmField var hint: String?,
    @JvmField var text: String?,
    @JvmField var errorMessage: String?,
    @JvmField var cardInputType: CardInputType
) : Measurable {

    override fun getHeight() = R.layout.item_card_input

    sealed class CardInputType {
        object NumericType : CardInputType()
        object AlphabeticType : CardInputType()
    }
}
