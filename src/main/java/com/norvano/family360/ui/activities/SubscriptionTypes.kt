/*
 * Pack kinds whose names are saved as the subscription type.
 */
package com.norvano.family360.ui.activities

enum class SubscriptionTypes {
    monthlyFamilyPack,
    halfYearlyFamilyPack,
    individualPack,
    AnnualFamilyPack
}
