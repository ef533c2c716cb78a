package br.com.talverel.packSelfRally;

/**
 * Resposta do servico de arquivos a um FILE_SAVE (ex. RESULT "OK" ou "FILE_ALREADY_EXIST").
 */
public class TRegWilsonFilesReadFileReturn
    {
    public String METHOD ;
    public String FILE_NAME ;
    public String RESULT ;
    }
