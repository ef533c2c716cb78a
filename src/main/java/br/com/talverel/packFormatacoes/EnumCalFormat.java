package br.com.talverel.packFormatacoes;

/**
 * Formatos de data/hora de FormatCalendar.CalendarToStr. Os formatos "a..m..d.." servem para nomes
 * de arquivo (sem barras nem dois pontos).
 */
public enum EnumCalFormat
{
    opCAL_Data                  (0, "dd/MM/yyyy"),
    opCAL_HMS                   (1, "HH:mm:ss"),
    opCAL_DataHMS               (2, "dd/MM/yyyy HH:mm:ss"),
    opCAL_aYYYYmMMdDD           (3, "'a'yyyy'm'MM'd'dd"),
    opCAL_aYYYYmMMdDDHHhMMmSSs  (4, "'a'yyyy'm'MM'd'dd'_'HH'h'mm'm'ss's'");

    private final int iId;
    private final String strMascara;

    EnumCalFormat(int iId, String strMascara)
    {
        this.iId = iId;
        this.strMascara = strMascara;
    }

    public int getiId() { return iId; }

    public String getStrMascara() { return strMascara; }
}
