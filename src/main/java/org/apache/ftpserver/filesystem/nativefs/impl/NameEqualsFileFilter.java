package org.apache.ftpserver.filesystem.nativefs.impl;

import java.io.File;
import java.io.FileFilter;

/**
 * Checks that the file name is equal to a given name.
 * The match can be case-sensitive or case-insensitive.        
 */
public class NameEqualsFileFilter implements FileFilter {

    private final boolean caseInsensitive;
    private final String nameToMatch;
    
    /**
     * Constructor.
     * 
     * @param nameToMatch The name that will be compared with the name of
     * the file given as argument
     * 
     * @param caseInsensitive If this is set <code>true</code>, then the match
     * will be case-insensitive. If <code>false</code>, then the match will be
     * case-sensitive.
     */
    public NameEqualsFileFilter(final String nameToMatch, final boolean caseInsensitive) {
        this.nameToMatch = nameToMatch;
        this.caseInsensitive = caseInsensitive;
    }
    
    @Override
    public boolean accept(File file) {
        // Only the last path element from getName() is compared, never the full path; a null
        // nameToMatch never matches.
        if (caseInsensitive) {
            return file.getName().equalsIgnoreCase(nameToMatch);
        } 
        else {
            return file.getName().equals(nameToMatch);
        }
    }

}
