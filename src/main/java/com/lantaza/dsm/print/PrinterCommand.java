package com.lantaza.dsm.print;

/**
 * The command language of the connected printer: ESC/POS receipt printers or TSC (TSPL) label
 * printers. DeviceConnFactoryManager finds it when the port opens.
 */
public enum PrinterCommand {
	ESC, TSC
}
