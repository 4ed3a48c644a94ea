#!/usr/bin/env bash
# Builds both programs and runs every test, from a clean checkout.
set -euo pipefail
cd "$(dirname "$0")/.."
bin/services.sh
mvn -B install
