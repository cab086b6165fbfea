/*
 * trigger builds a new Date on every call, so each caller gets the time of that call.
 */
package com.obraren.business.geneticallypollutant;

import java.util.Date;

/**
 * What DiagnosticHelpers.refreshDate hands its work to: takes a fresh date, like the date helpers
 * beside it.
 */
class PollutantHelpers {
    static Date trigger() {
        return new Date();
    }
}
