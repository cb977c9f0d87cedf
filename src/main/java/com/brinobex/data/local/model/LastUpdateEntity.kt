/*
 * Exposes a table name and millisecond value through the LastUpdateModel interface; the companion
 * wires a creator into LastUpdateModel's Factory and Mapper so mapped rows come back as
 * LastUpdateEntity.
 */
package com.brinobex.data.local.model

data class LastUpdateEntity(
    private val table: String,
    private val millis: Long
) : LastUpdateModel {

    override fun column_table_name(): String = table

    override fun millis(): Long = millis

    companion object {
        /**
         * Kept private because it is only used to build the Factory passed to mapper.
         */
        private val creator: LastUpdateModel.Creator<LastUpdateEntity> =
            object : LastUpdateModel.Creator<LastUpdateEntity> {
                override fun create(table: String, millis: Long) =
                    LastUpdateEntity(table, millis)
            }

        val mapper: LastUpdateModel.Mapper<LastUpdateEntity> = LastUpdateModel.Mapper(
            LastUpdateModel.Factory(creator)
        )

        fun marshal() = LastUpdateModel.Marshal(null)
    }
}
