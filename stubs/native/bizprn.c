/*
 * Stand-in for the Bizerba printer library libbizprn.so (not served), loaded through JNA by
 * com.minevo.wmpos.scale.bizerba.jna.CPrinterAPI: bizprn_printbmp hands the bitmap file to the
 * simulated printer, a spool folder named by the environment variable BIZPRN_SPOOL, where each
 * printed page is kept as page-<n>.bmp. Returns 0 when printed, -1 without a spool folder, -2
 * when the file cannot be read or written.
 */
#include <stdio.h>
#include <stdlib.h>

int bizprn_printbmp(const char *path) {
    static int page = 0;
    const char *spool = getenv("BIZPRN_SPOOL");
    if (spool == NULL || path == NULL) return -1;
    FILE *in = fopen(path, "rb");
    if (in == NULL) return -2;
    char name[4096];
    snprintf(name, sizeof name, "%s/page-%d.bmp", spool, ++page);
    FILE *out = fopen(name, "wb");
    if (out == NULL) {
        fclose(in);
        return -2;
    }
    char buffer[8192];
    size_t n;
    while ((n = fread(buffer, 1, sizeof buffer, in)) > 0) fwrite(buffer, 1, n, out);
    fclose(in);
    return fclose(out) == 0 ? 0 : -2;
}
