/*
 * Plain holder of request fields: method, root, relative path, file name and query.
 */
package br.com.talverel.packSelfRally;

public class TRegHeaderFilesRootR2Wilson
    {
    public String METHOD ;
    public String ROOT ;
    public String PATH_RELATIVE ;
    public String FILE_NAME ;
    public String QUERY ;
    }
