package com.quarinex.component.riskcontrol;

/**
 * Risk-control service the host may hand to components (ComponentHost.getRiskControl). This app
 * registers none.
 */
public interface RiskControl {
}
