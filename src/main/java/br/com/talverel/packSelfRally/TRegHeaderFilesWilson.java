/*
 * Plain holder of a file request header: method, file name, paths, content and content type,
 * query, and two flags. The constructor presets MAIN_PATH to the open value, and
 * setPathSecretoOuNao switches it to the secret one.
 */
package br.com.talverel.packSelfRally;

public class TRegHeaderFilesWilson
    {
    public String METHOD ;
    public String FILE_NAME ;
    public String PATH ;
    public String MAIN_PATH ;
    public String CONTENT ;
    public String CONTENT_TYPE = "ASCII" ;
    public String QUERY ;

    public boolean OVERWRITE_PERMITED = true ;
    public boolean CREATE_PATH_IF_NOT_EXISTS = false ;

    public TRegHeaderFilesWilson()
        {
        setPathSecretoOuNao(false);
        }

    public void setPathSecretoOuNao( boolean bSecreto )
        {
        if ( bSecreto )
            MAIN_PATH = "MAIN_PATH_SECRETO" ;
        else
            MAIN_PATH = "MAIN_PATH_ABERTO" ;
        }
    }
