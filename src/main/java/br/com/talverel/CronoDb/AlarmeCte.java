/*
 * Holds the Portuguese description for each alarm id. Entry i describes alarm id i, so an alarm
 * with id 4 is shown as a drop in the BlueBox external supply.
 */
package br.com.talverel.CronoDb;

/**
 * Description of each alarm id that MainActivity logs through AddAlarme.
 */
public class AlarmeCte
{
    /**
     * The array index is the stored ALM_ID_ALARME value. An id outside 0 to 14 has no entry, and
     * indexing with it throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] vetAlarmeDescricao = {
            "App criado",                                  // 0
            "App em primeiro plano",                       // 1
            "App em segundo plano",                        // 2
            "BlueBox: energia externa conectada",          // 3
            "BlueBox: queda na alimentacao externa",       // 4
            "BlueBox: tensao da alimentacao",              // 5
            "Bateria Droid: carregador conectado",         // 6
            "Bateria Droid: queda na alimentacao externa", // 7
            "Usuario pediu fechamento do App",             // 8
            "App fechado",                                 // 9
            "BlueBox: reset",                              // 10
            "Mudanca no Bluetooth",                        // 11
            "Executou configuracao",                       // 12
            "Bateria Droid",                               // 13
            "Sensor conectado"};                           // 14
}
