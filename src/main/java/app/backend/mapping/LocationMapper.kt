/*
 * Converts a backend location entity into a detailed charge point state for the app. The class is
 * itself a function from entity to state. Its invoke builds an address line, merges three
 * free-text remarks into one info string, maps each evse and its connectors into plugs priced by
 * tariff rules, and sorts the mapped opening hours. The injected collaborators handle coordinate
 * conversion, country-name lookup and separator, evse status and tariff helpers, and opening-hours
 * mapping. Each result is stamped with the current wall-clock time.
 */
package app.backend.mapping

import app.charging.session.ChargePointState
import app.charging.session.Connector
import app.charging.session.Coordinate
import app.charging.session.Evse
import app.charging.session.Fee
import app.charging.session.Plug
import app.time.duration.Ampere
import app.time.duration.CurrencyCode
import app.time.duration.Volt
import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity
import com.brinobex.data.backend.model.ava2.LocationBackendEntity

class LocationMapper(
    private val coordinatesFromBackend: (CoordinatesBackendEntity) -> Coordinate,
    private val toAddress: CountryNameFormatter,
    private val evseFromBackend: EvseConnector,
    private val openingHoursFromBackend: OpeningHoursMapper
) : (LocationBackendEntity) -> ChargePointState.Detailed {

    /**
     * Skips null strings and puts a newline only when the builder already holds non-blank text, so
     * the first remark gets no leading newline. For example, null, "A", "B" gives "A\nB".
     */
    private fun appendLine(sb: StringBuilder, str: String?): StringBuilder {
        if (str == null) return sb
        if (sb.isNotBlank()) sb.append("\n")
        return sb.append(str)
    }


    /**
     * A missing address becomes an empty string. evseId falls back to externalId. The two support
     * flags are plain string checks on the authorization methods. Power type maps AC1Phase to 1,
     * AC3Phase to 2 and DC to 3; any other value throws UnsupportedOperationException, which fails
     * the whole location.
     */
    override fun invoke(entity: LocationBackendEntity): ChargePointState.Detailed {
        return ChargePointState.Detailed(
            uid = entity.uid,
            coordinates = entity.coordinates.run(coordinatesFromBackend),
            address = entity.address?.let { address ->
                listOfNotNull(
                    address.streetAndNumber,
                    address.city,
                    toAddress.countryNameLookup.findCountryName(Iso3CountryMatcher(address.country))
                ).joinToString(separator = toAddress.separator)
            } ?: "",
            operatorName = entity.operatorName,
            externalId = entity.externalId,
            info = StringBuilder().run {
                // Remarks are joined in a fixed order: operator comment, general comment, then
                // accessibility remark.
                appendLine(this, entity.operatorComment)
                appendLine(this, entity.comment)
                appendLine(this, entity.accessibility.remark)
                this.toString()
            },
            evses = entity.evses.map { evse ->
                Evse(
                    evseId = evse.evseId ?: evse.externalId,
                    supportTnmCard = "RFIDToken" in evse.authorizationMethods,
                    supportStartStop = "NewMotionApp" in evse.authorizationMethods,
                    status = evseFromBackend.evseStatus(evse.status),
                    connectors = evse.connectors.map { connector ->
                        Plug(
                            connector.connectorType,
                            connector.electricalProperties.powerType.let { powerType ->
                                when (powerType) {
                                    "AC1Phase" -> 1
                                    "AC3Phase" -> 2
                                    "DC" -> 3
                                    else -> throw UnsupportedOperationException()
                                }
                            },
                            Volt(connector.electricalProperties.voltage),
                            Ampere(connector.electricalProperties.amperage)
                        ).let { plug ->
                            Connector(
                                plug,
                                connector.tariff.let { tariff ->
                                    when (tariff == null) {
                                        // Runs only for a non-null tariff, with isNullOrZero and
                                        // toAmount taken from the tariff helper's scope. A null
                                        // tariff instead gives Fee.Waived, which is distinct from
                                        // Fee.Unpriced.
                                        false -> with(evseFromBackend.connector.tariff) {
                                            val startFee = tariff.startFee
                                            val perMinute = tariff.perMinute
                                            val perKWh = tariff.perKWh
                                            // Every fee of the tariff is free
                                            if (listOf(startFee, perMinute, perKWh).all { isNullOrZero(it) }) {
                                                // For example, startFee 0, perMinute null and perKWh
                                                // 0 all count as free, so the connector is unpriced.
                                                Fee.Unpriced
                                            } else {
                                                // Once any fee is non-zero, all three fees go
                                                // through toAmount, zeros and nulls included,
                                                // together with the tariff's currency.
                                                Fee.Paid(
                                                    CurrencyCode(tariff.currency),
                                                    toAmount(startFee),
                                                    toAmount(perMinute),
                                                    toAmount(perKWh)
                                                )
                                            }
                                        }
                                        else -> Fee.Waived
                                    }
                                }
                            )
                        }
                    }
                )
            },
            openingHours = (entity.openingHours?.run {
                // Each backend entry is mapped on its own. A null list becomes empty before
                // sorting, which uses the natural order of the mapped type.
                map { openingHoursFromBackend(it) }
            } ?: emptyList()).sorted(),
            updatedMillis = System.currentTimeMillis()
        )
    }


}
