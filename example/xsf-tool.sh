#!/bin/sh
# Support tool of the example host: writes the arguments it was started with, one a line, to
# target/xsf/xsf-tool.trace next to this script.
dir="$(dirname "$0")/target/xsf"
mkdir -p "$dir"
{ echo "xsf-tool started with $# arguments:"; for a in "$@"; do echo "  $a"; done; } > "$dir/xsf-tool.trace"
